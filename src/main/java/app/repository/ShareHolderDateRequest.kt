/*
 * Retrieves the list of shareholder dates for a security, using the same IO-dispatched request and
 * ApiResult mapping as the shareholder data call.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnShareHolderDateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.getShareHolderDateApi(securityId: String, lang: String): ApiResult<List<OnShareHolderDateModel>> {
    return try {
        withContext(Dispatchers.IO) {
            val r = ApiServiceFactory.create(this@getShareHolderDateApi, "https://api.market.example/Api/SecurityDashboardApi/").getShareHolderDate(
                securityId = securityId, lang = lang
            ).execute()
            if (r.isSuccessful) {
                val body = r.body()
                if (body != null) {
                    ApiResult.Success(body)
                } else {
                    ApiResult.Failure(r.message().toString())
                }
            } else {
                // Non-2xx statuses map to a Failure; a 403 yields a fixed text and any other
                // status an empty message, so callers cannot tell those other codes apart from the
                // message alone.
                ApiResult.Failure(if (r.code() == 403) "403 Forbidden Error" else "")
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())
    }
}
