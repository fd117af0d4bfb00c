/*
 * Fetches one page of released results from the daily dashboard API as an ApiResult. A socket
 * timeout is reported with the app's localized timeout text.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnReleasedModel
import com.dalrotra.smezone.R
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun releasedResultApiCall(context: Context, page: String, pageSize: String, lang: String): ApiResult<List<OnReleasedModel>> {
    return try {
        withContext(Dispatchers.IO) {
            val retroService=ApiServiceFactory.create(context,"https://api.market.example/Api/DailyDashboardApi/")
            // The three query params go to getReleasedResults in the order received.
            val call= retroService.getReleasedResults(page, pageSize, lang)
            val response = call.execute()
            if (response.isSuccessful) {
                val results=response.body()
                // A success status with a null parsed body still fails, carrying the reason
                // phrase.
                if(results!= null) {
                    ApiResult.Success(results)
                }else{
                    ApiResult.Failure(response.message().toString())
                }
            } else {
                var error: String = ""
                if (response.code() == 403) {
                    error = "403 Forbidden Error"
                }
                ApiResult.Failure(error)

            }
        }
    } catch (e: Exception) {
        // A SocketTimeoutException maps to the timeOutException string resource. Other exceptions
        // keep their message, or toString() when it is null.
        if (e is SocketTimeoutException) {
            ApiResult.Failure(context.getString(R.string.timeOutException))
        } else {
            ApiResult.Failure(e.message ?: e.toString())
        }

    }

}
