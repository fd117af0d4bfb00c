/*
 * Loads the duration list for a language from the daily dashboard service, returning an ApiResult
 * so that network and HTTP errors arrive as values instead of exceptions.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.DurationResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.getDurationApi(lang: String): ApiResult<List<DurationResModel>> {
    return try {
        withContext(Dispatchers.IO) {

            val r = ApiServiceFactory.create(this@getDurationApi, "https://api.market.example/Api/DailyDashboardApi/")
                .getDuration(lang = lang).execute()
            if (r.isSuccessful) {
                val body = r.body()
                if (body != null) {
                    ApiResult.Success(body)
                } else {
                    ApiResult.Failure(r.message().toString())
                }
            } else {
                // Only status 403 gets a message here; any other non-2xx status, such as 500,
                // gives a Failure with an empty string.
                ApiResult.Failure(if (r.code() == 403) "403 Forbidden Error" else "")
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())
    }
}
