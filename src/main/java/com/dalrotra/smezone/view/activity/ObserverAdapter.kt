/*
 * Wraps a Kotlin function as a LiveData Observer, and bases equals and hashCode on that function,
 * so two adapters around the same function count as equal.
 */
package com.dalrotra.smezone.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

 class ObserverAdapter<T>(private val function: Function1<T,Unit>): Observer<T>, FunctionAdapter {
     override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
