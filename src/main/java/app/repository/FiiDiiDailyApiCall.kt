/*
 * Fetches the daily FII/DII list for a language and returns an ApiResult rather than throwing. The
 * outer invoke moves the work onto Dispatchers.IO and turns exceptions into Failure. The nested
 * request object builds the service, runs the blocking call and maps the response: a body gives
 * Success, while a missing body or an error status gives Failure.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.FiiDiiResModel
import com.dalrotra.smezone.R
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FiiDiiDailyApiCall {
    object FiiDiiDailyRequest {
        /**
         * Blocks the calling thread while execute() runs, so it depends on the outer invoke for
         * dispatching; calling it directly also skips the exception mapping.
         */
        suspend operator fun invoke(context: Context, lang: String): ApiResult<List<FiiDiiResModel>> {
            val service = ApiServiceFactory.createService(context, "https://api.stockedge.com/Api/FIIDashBoardAPI/")
            val responseData = service.fiiDiiDaily(lang).execute()
            if (responseData.isSuccessful) {
                // A 2xx response with a null body still yields Failure, carrying the HTTP reason
                // phrase.
                return responseData.body()?.let { data -> ApiResult.Success(data) } ?: ApiResult.Failure(responseData.message().toString())
            } else {
                // Only 403 gets a text; any other error status, such as 404 or 500, yields Failure
                // with an empty message.
                val message = if (responseData.code() == 403) "403 Forbidden Error" else ""
                return ApiResult.Failure(message)
            }
        }
    }
    suspend operator fun invoke(context: Context, lang: String): ApiResult<List<FiiDiiResModel>> {
        return try {
            withContext(Dispatchers.IO) {
                FiiDiiDailyRequest(context, lang)
            }
        } catch (e: Exception) {
            // A socket timeout becomes the localized timeout string; any other exception falls
            // back to its message, or to its toString when the message is null.
            if (e is SocketTimeoutException) ApiResult.Failure(context.getString(R.string.timeOutException)) else ApiResult.Failure(e.message ?: e.toString())
        }
    }
}
