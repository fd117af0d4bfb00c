/*
 * Requests the growth pattern of one security for a given statement type and language, returning
 * the list inside ApiResult. Like the other loaders, it blocks on execute() inside the IO
 * dispatcher and maps a 403 status, other failing statuses and exceptions to Failure values.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnFundaGrowthModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getGrowthPatternForSecurityApi(
    context: Context,
    securityId: String,
    statementType: String,
    lang: String
): ApiResult<List<OnFundaGrowthModel>> {
    return try {
        withContext(Dispatchers.IO) {
            val apiService = ApiServiceFactory.create(
                context,
                "https://api.stockedge.com/Api/SecurityDashboardApi/"
            )
            // securityId travels as a string, so no numeric range is checked before the request
            // is sent.
            val response =
                apiService.getGrowthPattern(securityId, statementType, lang).execute()
            if (response.isSuccessful) {
                val responseResult = response.body()
                if (responseResult != null) ApiResult.Success(responseResult)
                else ApiResult.Failure(response.message().toString())
            } else {
                // Any failing status other than 403, for example 404, produces a Failure with an
                // empty string, so all those codes share one message.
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
