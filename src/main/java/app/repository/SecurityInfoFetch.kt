/*
 * Fetches the detail record for a single security by id and language. A parsed body becomes
 * Success, and any other outcome becomes Failure.
 */
package app.repository

import android.content.Context
import app.repository.ApiResult.Failure
import app.repository.ApiResult.Success
import com.dalrotra.smezone.responseBean.OnSecurityInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.getLatestSecurityInfoApi(securityId: String, lang: String): ApiResult<OnSecurityInfoModel> {
    return try {
        withContext(Dispatchers.IO) {

            // This request goes to the security dashboard base rather than the daily or SME ones.
            val retrofit = ApiServiceFactory.getRetrofit(this@getLatestSecurityInfoApi, "https://api.marketfeed.example/Api/SecurityDashboardApi/")
            val apiService = retrofit.create(ApiService::class.java)
            val call = apiService.getLatestSecurityInfo(securityId, lang)
            val response = call.execute()
            // isSuccessful covers status codes 200 to 299. A null body in that range still counts
            // as Failure.
            if (response.isSuccessful) {
                val respBean = response.body()
                if (respBean != null) {
                    Success(respBean)
                } else {
                    Failure(response.message().toString())
                }
            } else {
                val msg = if (response.code() == 403) "403 Forbidden Error" else ""
                Failure(msg)
            }
        }

    } catch (e: Exception) {
        // When the exception message is null, toString still gives a non-null text that includes
        // the exception class.
        Failure(e.message ?: e.toString())
    }
}
