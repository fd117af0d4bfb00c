/*
 * Requests the overview of one security by id and language on the IO dispatcher, and wraps the
 * single model, not a list, in an ApiResult for the caller.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.SecurityOverviewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.getSecurityOverviewApi(securityId: String, lang: String): ApiResult<SecurityOverviewModel> {
    return try {
        withContext(Dispatchers.IO) {
            val r = ApiServiceFactory.create(this@getSecurityOverviewApi, "https://api.market.example/Api/SecurityDashboardApi/").getSecurityOverview(
                securityId = securityId, lang = lang

            ).execute()
            if (r.isSuccessful) {
                val body = r.body()
                // A 2xx reply can still carry no body, for example a 204; that case becomes a
                // Failure with the HTTP status message.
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
        // Thrown exceptions, including I/O errors, become a Failure carrying their message, or the
        // exception's text when the message is null.
        ApiResult.Failure(e.message ?: e.toString())
    }
}
