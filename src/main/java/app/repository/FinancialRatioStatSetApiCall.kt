/*
 * Fetches the ratio statistics for one security. The blocking Retrofit call runs on the IO
 * dispatcher, and its outcome becomes an ApiResult: success for a non-null body, otherwise a
 * failure string taken from the HTTP message, a fixed 403 text, or the exception.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnFundaRatioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun financialRatioStatSetApiCall(context: Context, securityId: String, ratio: String, category: String, lang: String): ApiResult<OnFundaRatioModel> {
    return try {
        withContext(Dispatchers.IO) {
            val retroService=ApiServiceFactory.create(context,"https://api.stockedge.com/Api/SecurityDashboardApi/")
            val call= retroService.getFinancialRatioStatSet(securityId= securityId, ratio = ratio, category= category, lang = lang)
            // execute() blocks the calling thread, which is why it sits inside
            // withContext(Dispatchers.IO).
            val response = call.execute()
            if (response.isSuccessful) {
                val results=response.body()
                if(results!= null) {
                    ApiResult.Success(results)
                }else{
                    ApiResult.Failure(response.message().toString())
                }
            } else {
                // Only 403 gets a message. Any other error status, such as 500, yields Failure
                // with an empty string.
                var error: String = ""
                if (response.code() == 403) {
                    error = "403 Forbidden Error"
                }
                ApiResult.Failure(error)

            }
        }
    } catch (e: Exception) {
        // Falls back to toString() when the exception has no message, so the failure text names at
        // least the exception class.
        ApiResult.Failure(e.message ?: e.toString())

    }

}
