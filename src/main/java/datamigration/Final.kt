/*
 * A State subtype that carries one Throwable as finalException.
 */
package datamigration

@Suppress("unused")
class Final<T>(val finalException: Throwable) : State<T>()
