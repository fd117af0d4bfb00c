/*
 * Loads one page of gainer stocks for a period, with page and pageSize passed through as strings,
 * and reports the outcome as an ApiResult.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.ApiResult
import app.repository.ApiServiceFactory

suspend fun getGainersStocksApi(
    context: Context,
    period: String,
    page: String,
    pageSize: String,
    lang: String
): ApiResult<List<OnAllStocksModel>> {

    return try {

        var apiData: ApiResult<List<OnAllStocksModel>> = ApiResult.Failure("")

        // execute() blocks its thread, so the call is moved onto the IO dispatcher and the caller
        // only suspends.
        withContext(Dispatchers.IO) {
            val response =
                ApiServiceFactory.create(context, "https://api.stockedge.com/Api/SMEDashboardApi/")
                    .gainersStocks(period, page, pageSize, lang)
                    .execute()

            if (response.isSuccessful) {

                // A 2xx reply with no body becomes Failure carrying the HTTP status message.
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
        // Network or parsing exceptions become Failure, using the exception text when it has no
        // message.
        ApiResult.Failure(e.message ?: e.toString())
    }
}
