/*
 * Lets a Kotlin lambda serve as a java.util.function.Predicate.
 */
package app.stocks

import java.util.function.Predicate

class PredicateAdapter(val function: (Any?) -> Any?) : Predicate<Any?> {
    override fun test(obj: Any?): Boolean {
        return function.invoke(obj) as Boolean
    }
}
