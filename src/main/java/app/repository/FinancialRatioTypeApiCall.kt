/*
 * Requests the list of ratio types available for a security and turns the response into an
 * ApiResult. It follows the same success, empty-body, 403 and exception mapping as the other
 * single-call fetch functions.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun financialRatioTypeApiCall(context: Context, securityId: String, lang: String): ApiResult<List<OnFundaResultsTypeModel>> {
    return try {
        withContext(Dispatchers.IO) {
            val retroService=ApiServiceFactory.create(context,"https://api.stockedge.com/Api/SecurityDashboardApi/")
            // Only securityId and lang are sent; the returned types carry no page or pageSize.
            val call= retroService.getFinancialRatioType(securityId= securityId, lang = lang)
            val response = call.execute()
            if (response.isSuccessful) {
                val results=response.body()
                if(results!= null) {
                    ApiResult.Success(results)
                }else{
                    ApiResult.Failure(response.message().toString())
                }
            } else {
                // A 404 or 500 reaches the caller as Failure(""), so callers cannot tell those
                // statuses apart.
                var error: String = ""
                if (response.code() == 403) {
                    error = "403 Forbidden Error"
                }
                ApiResult.Failure(error)

            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())
    }

}
