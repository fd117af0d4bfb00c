/*
 * Requests provisional FII/DII figures filtered by type, time span and language, and reports the
 * outcome as an ApiResult rather than throwing. The outer invoke shifts the blocking call to
 * Dispatchers.IO and converts exceptions to Failure. The nested request object runs the call and
 * maps a success with a body to Success and every other response to Failure.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.FiiDiiProvisionalModel
import com.dalrotra.smezone.R
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FiiDiiProvisionalApiCall {
    object FiiDiiProvisionalRequest {
        /**
         * type and timeSpan are forwarded unchanged as strings; nothing here validates them, so an
         * unknown value shows up only as whatever the server returns.
         */
        suspend operator fun invoke(context: Context, type: String, timeSpan: String, lang: String): ApiResult<List<FiiDiiProvisionalModel>> {
            val service = ApiServiceFactory.createService(context, "https://api.stockedge.com/Api/FIIDashBoardAPI/")
            val responseData = service.fiiDiiProvisional(type, timeSpan, lang).execute()
            if (responseData.isSuccessful) {
                return responseData.body()?.let { data -> ApiResult.Success(data) } ?: ApiResult.Failure(responseData.message().toString())
            } else {
                // Example: a 403 status gives Failure("403 Forbidden Error"), while 500 gives
                // Failure("").
                val message = if (responseData.code() == 403) "403 Forbidden Error" else ""
                return ApiResult.Failure(message)
            }
        }
    }

    suspend operator fun invoke(context: Context, type: String, timeSpan: String, lang: String): ApiResult<List<FiiDiiProvisionalModel>> {
        return try {
            withContext(Dispatchers.IO) {
                FiiDiiProvisionalRequest(context, type, timeSpan, lang)
            }
        } catch (e: Exception) {
            // A SocketTimeoutException maps to the timeOutException string resource, so the
            // context must be able to resolve resources here.
            if (e is SocketTimeoutException) ApiResult.Failure(context.getString(R.string.timeOutException)) else ApiResult.Failure(e.message ?: e.toString())
        }
    }
}
