/*
 * Fetches one day of intraday price points for a security, with the date passed as separate year,
 * month and day strings, and returns them as an ApiResult list. A 403 gets a fixed text, other
 * failing codes an empty one, and exceptions their own message.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.GraphResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getGraphDataOneDayApi(
    context: Context,
    securityId: String,
    year: String,
    month: String,
    day: String
): ApiResult<List<GraphResModel>> {
    return try {
        withContext(Dispatchers.IO) {
            val apiService = ApiServiceFactory.create(
                context,
                "https://api.stockedge.com/Api/IntraDayPriceDashboardApi/"
            )
            val response = apiService.getIntraDayPrice(securityId,year,month,day).execute()
            if (response.isSuccessful) {
                val responseResult = response.body()
                // A 2xx reply with a null body, for instance 204, becomes a Failure carrying the
                // HTTP reason phrase.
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
        ApiResult.Failure(e.message ?: e.toString())

    }

}
