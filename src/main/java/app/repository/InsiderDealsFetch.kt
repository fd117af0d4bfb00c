/*
 * Loads one page of insider deals from the daily dashboard service and wraps the outcome in
 * ApiResult. Unlike its sibling fetchers, it turns a socket timeout into a localized message taken
 * from this Context's resources.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnInsiderModel
import app.repository.ApiResult.Failure
import app.repository.ApiResult.Success
import com.dalrotra.smezone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException

suspend fun Context.getAllInsiderDealsApi(page: String, pageSize: String, lang: String): ApiResult<List<OnInsiderModel>> {
    return try {
        withContext(Dispatchers.IO) {

            val retrofit = ApiServiceFactory.getRetrofit(this@getAllInsiderDealsApi, "https://api.marketfeed.example/Api/DailyDashboardApi/")
            val apiService = retrofit.create(ApiService::class.java)
            val call = apiService.getAllInsiderDeals(page, pageSize, lang)
            // execute is synchronous, so it needs the IO context above. A 2xx status with no body,
            // such as 204, gives null and falls to the Failure below.
            val response = call.execute()
            if (response.isSuccessful) {
                val respBean = response.body()
                if (respBean != null) {
                    Success(respBean)
                } else {
                    Failure(response.message().toString())
                }
            } else {
                // A 403 maps to fixed text. Other unsuccessful codes produce an empty Failure
                // message.
                val msg = if (response.code() == 403) "403 Forbidden Error" else ""
                Failure(msg)
            }
        }

    } catch (e: Exception) {
        // A timeout is checked first because its raw message is not user-facing text. All other
        // exceptions keep their own message.
        if (e is SocketTimeoutException) {
            Failure(getString(R.string.timeOutException))
        } else {
            Failure(e.message ?: e.toString())
        }

    }
}
