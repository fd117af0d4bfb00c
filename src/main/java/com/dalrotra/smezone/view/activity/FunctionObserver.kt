/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers of one function match.
 */
package com.dalrotra.smezone.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: Any?) = function.invoke(t)
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}
