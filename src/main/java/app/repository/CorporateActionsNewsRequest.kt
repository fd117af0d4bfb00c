/*
 * Fetches one page of corporate-action news for a security, running the blocking call on the IO
 * dispatcher and turning every outcome into an ApiResult rather than throwing.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnCorpActionNewsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.getCorporateActionsNewsApi(
    securityId: String,
    page: String,
    pageSize: String,
    lang: String
): ApiResult<List<OnCorpActionNewsModel>> {
    return try {
        withContext(Dispatchers.IO) {
            // execute() blocks until the response arrives, which is why the call sits inside
            // withContext(Dispatchers.IO); page and pageSize are passed to the service as strings,
            // unchanged.
            val r =
                ApiServiceFactory.create(this@getCorporateActionsNewsApi, "https://api.market.example/Api/SecurityDashboardApi/").getCorporateActionsNews(
                    securityId = securityId,
                    page = page,
                    pageSize = pageSize,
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
