/*
 * Fetches one page of stock records for a period and returns them as ApiResult, so callers get
 * Success or Failure instead of an exception.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import app.repository.ApiResult.Failure
import app.repository.ApiResult.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.getAllStocksApi(period: String, page: String, pageSize: String, lang: String): ApiResult<List<OnAllStocksModel>> {
    return try {
        // The blocking execute call runs on the IO dispatcher, and the block's last expression
        // becomes the function's result.
        withContext(Dispatchers.IO) {

            val retrofit = ApiServiceFactory.getRetrofit(this@getAllStocksApi, "https://api.marketfeed.example/Api/SMEDashboardApi/")
            val apiService = retrofit.create(ApiService::class.java)
            val call = apiService.getAllStocks(period, page, pageSize, lang)
            val response = call.execute()
            if (response.isSuccessful) {
                val respBean = response.body()
                if (respBean != null) {
                    Success(respBean)
                } else {
                    Failure(response.message().toString())
                }
            } else {
                // Only status 403 gets fixed text. Any other failing status yields a Failure with
                // an empty message.
                val msg = if (response.code() == 403) "403 Forbidden Error" else ""
                Failure(msg)
            }
        }

    } catch (e: Exception) {
        // Any thrown exception becomes a Failure carrying its message, or its toString when the
        // message is null.
        Failure(e.message ?: e.toString())
    }
}
