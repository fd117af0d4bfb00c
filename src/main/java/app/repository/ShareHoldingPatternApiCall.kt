/*
 * Fetches the shareholding pattern of one security as a single object rather than a list, and
 * wraps the outcome in ApiResult. Calls go through the outer invoke, which moves the blocking
 * request onto Dispatchers.IO and turns exceptions into Failure. The private request object maps a
 * present body to Success, and a null body or an error status to Failure.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnShareHoldingPatternModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareHoldingPatternApiCall {
    private object ShareHoldingPatternRequest {
        suspend operator fun invoke(context: Context, securityId: String,lang: String): ApiResult<OnShareHoldingPatternModel> {
            val service = ApiServiceFactory.createService(context, "https://api.stockedge.com/Api/SecurityDashboardApi/")
            val responseData = service.shareHoldingPattern(securityId,lang).execute()
            if (responseData.isSuccessful) {
                return responseData.body()?.let { data -> ApiResult.Success(data) } ?: ApiResult.Failure(responseData.message().toString())
            } else {
                // 403 is the only status with a readable message; every other failure returns an
                // empty string, so callers cannot tell those failures apart by their text.
                val message = if (responseData.code() == 403) "403 Forbidden Error" else ""
                return ApiResult.Failure(message)
            }
        }
    }
    suspend operator fun invoke(context: Context, securityId: String,lang: String): ApiResult<OnShareHoldingPatternModel> {
        return try {
            withContext(Dispatchers.IO) {
                ShareHoldingPatternRequest(context, securityId,lang)
            }
        } catch (e: Exception) {
            // Any exception, timeouts included, reports its message, or toString() when the
            // message is null.
            ApiResult.Failure(e.message ?: e.toString())
        }
    }
}
