/*
 * Loads fundamental results for one security over a given duration and statement type on the IO
 * dispatcher. A non-null body becomes Success. An empty body, an error status or a thrown
 * exception each become Failure with a different kind of text.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnFundaResultsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fundaResultApiCall(context: Context, securityId: String, duration: String, statementType: String, lang: String): ApiResult<OnFundaResultsModel> {
    return try {
        withContext(Dispatchers.IO) {
            val retroService=ApiServiceFactory.create(context,"https://api.stockedge.com/Api/SecurityDashboardApi/")
            // All four arguments go to the request exactly as passed, with no validation of
            // duration or statementType.
            val call= retroService.getFundaResult(securityId= securityId, duration = duration, statementType= statementType, lang = lang)
            val response = call.execute()
            if (response.isSuccessful) {
                val results=response.body()
                if(results!= null) {
                    ApiResult.Success(results)
                }else{
                    // Reached when the status is successful but the body parses to null, for
                    // example a 204, so the failure carries the HTTP reason phrase.
                    ApiResult.Failure(response.message().toString())
                }
            } else {
                var error: String = ""
                if (response.code() == 403) {
                    error = "403 Forbidden Error"
                }
                // The message is the fixed 403 text or the empty string set just above.
                ApiResult.Failure(error)

            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())

    }

}
