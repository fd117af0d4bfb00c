/*
 * Loads the growth comparison list for a language code and wraps it in ApiResult, using the same
 * blocking request on the IO dispatcher as the other loaders. Its exception handling differs: a
 * socket timeout is reported with a localized string resource, while every other exception falls
 * back to its message.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnGrowthComparisonModel
import com.dalrotra.smezone.R
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getGrowthComparisonApi(
    context: Context,
    lang: String
): ApiResult<List<OnGrowthComparisonModel>> {
    return try {
        withContext(Dispatchers.IO) {
            val apiService = ApiServiceFactory.create(
                context,
                "https://api.stockedge.com/Api/DailyDashboardApi/"
            )
            val response = apiService.getGrowthComparison(lang).execute()
            if (response.isSuccessful) {
                val responseResult = response.body()
                if (responseResult != null) ApiResult.Success(responseResult)
                else ApiResult.Failure(response.message().toString())
            } else {
                val errorMsg = if (response.code() == 403) {
                    "403 Forbidden Error"
                } else {
                    ""
                }
                ApiResult.Failure(errorMsg)
            }

        }
    } catch (e: Exception) {
        // A SocketTimeoutException raised by execute() inside withContext lands here, so the
        // caller gets the timeout text instead of the raw exception message.
        when (e) {
            is SocketTimeoutException -> {
                ApiResult.Failure(context.getString(R.string.timeOutException))
            }
            else -> {
                ApiResult.Failure(e.message ?: e.toString())
            }
        }
    }
}
