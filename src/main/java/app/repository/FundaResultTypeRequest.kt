/*
 * Fetches fundamental result-type records for one security and returns them as an ApiResult rather
 * than throwing. A blocking call runs on the IO dispatcher, and its HTTP status and body decide
 * between Success and Failure.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.ApiResult
import app.repository.ApiServiceFactory

suspend fun getFundaResultTypeApi(
    context: Context,
    securityId: String,
    duration: String,
    lang: String
): ApiResult<List<OnFundaResultsTypeModel>> {

    return try {

        // Placeholder only; each branch inside withContext reassigns it before it is returned.
        var apiData: ApiResult<List<OnFundaResultsTypeModel>> = ApiResult.Failure("")

        withContext(Dispatchers.IO) {
            val response =
                ApiServiceFactory.create(context, "https://api.stockedge.com/Api/SecurityDashboardApi/")
                    .fundaResultType(securityId, duration, lang)
                    .execute()

            if (response.isSuccessful) {

                response.body()?.let {
                    apiData = ApiResult.Success(it)
                } ?: kotlin.run {
                    apiData = ApiResult.Failure(response.message().toString())
                }
            } else {
                // Only status 403 carries text; a 404 or 500, for example, yields Failure with an
                // empty message.
                apiData = ApiResult.Failure(
                    if (response.code() == 403) "403 Forbidden Error" else ""
                )
            }
        }

        apiData

    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())
    }
}
