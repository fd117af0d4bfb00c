/*
 * Fetches shareholder records for a security on a given date, doing the blocking request on the IO
 * dispatcher and reporting the result through an ApiResult.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.getShareHolderDataApi(
    securityId: String,
    date: String,
    lang: String
): ApiResult<List<OnShareHolderDataModel>> {
    // The try spans the whole withContext block, so exceptions from building the service or from
    // execute() both end as a Failure rather than reaching the caller.
    return try {
        withContext(Dispatchers.IO) {
            val r = ApiServiceFactory.create(this@getShareHolderDataApi, "https://api.market.example/Api/SecurityDashboardApi/")
                .getShareHolderData(
                    securityId = securityId,
                    date = date,
                    lang = lang
                ).execute()
            if (r.isSuccessful) {
                val body = r.body()
                if (body != null) {
                    ApiResult.Success(body)
                } else {
                    ApiResult.Failure(r.message().toString())
                }
            } else {
                ApiResult.Failure(if (r.code() == 403) "403 Forbidden Error" else "")
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())
    }
}
