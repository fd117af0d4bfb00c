/*
 * Fetches chart data points for one security between from and to at the given range, wrapping the
 * outcome in ApiResult.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.GraphResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.ApiResult
import app.repository.ApiServiceFactory

suspend fun getGraphDataApi(
    context: Context,
    securityId: String,
    from: String,
    to: String,
    range: String,
    lang: String
): ApiResult<List<GraphResModel>> {

    return try {

        var apiData: ApiResult<List<GraphResModel>> = ApiResult.Failure("")

        withContext(Dispatchers.IO) {
            // The service is obtained from the factory on each call with this base address.
            val response =
                ApiServiceFactory.create(context, "https://api.stockedge.com/Api/IntraDayPriceDashboardApi/")
                    .graphData(securityId, from, to, range, lang)
                    .execute()

            // As in the other requests, Success needs both a 2xx status and a non-null body.
            if (response.isSuccessful) {

                response.body()?.let {
                    apiData = ApiResult.Success(it)
                } ?: kotlin.run {
                    apiData = ApiResult.Failure(response.message().toString())
                }
            } else {
                apiData = ApiResult.Failure(
                    if (response.code() == 403) "403 Forbidden Error" else ""
                )
            }
        }

        apiData

    } catch (e: Exception) {
        // Any exception from building the service or running the request is returned as Failure,
        // never rethrown.
        ApiResult.Failure(e.message ?: e.toString())
    }
}
