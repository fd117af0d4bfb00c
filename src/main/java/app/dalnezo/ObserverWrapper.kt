/*
 * Adapts a function to a LiveData Observer: each onChanged passes the value to the wrapped
 * function. equals and hashCode follow that function, so two wrappers around the same function
 * compare equal.
 */
package app.dalnezo

import androidx.lifecycle.Observer
import app.repository.ApiResult
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(
    val function: (ApiResult<*>) -> Unit
): Observer<ApiResult<*>>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: ApiResult<*>) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
