/*
 * Runs the blocking returns request on the IO dispatcher, away from the caller's thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.ReturnsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getReturnsApi(context: Context, securityId:String, lang:String): ApiResult<List<ReturnsModel>> {
    return try {
        withContext(Dispatchers.IO) {
            ReturnsRequest(context, securityId,lang)
        }!!
    }
    catch (e: Exception) {
        // Exceptions from the request become a Failure with the message, or toString if it is
        // null.
        ApiResult.Failure(e.message ?: e.toString())
    }
}
