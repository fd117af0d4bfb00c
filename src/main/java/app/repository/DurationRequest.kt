package app.repository

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The list type allows null elements, so callers must handle null entries even on Success.
 */
suspend fun Context.getDurationApi(symbol: String): ApiResult<List<DurationModel?>> {
    return try {
        withContext(Dispatchers.IO) {

            // This request uses the DailyDashboardApi base, unlike the security dashboard calls.
            val r = ApiServiceFactory.create(this@getDurationApi, "https://api.market.example/Api/DailyDashboardApi/")
                .getDuration(symbol = symbol).execute()
            if (r.isSuccessful) {
                val body = r.body()
                if (body != null) {
                    ApiResult.Success(body)
                } else {
                    ApiResult.Failure(r.message().toString())
                }
            } else {
                ApiResult.Failure(if (r.code() == 403) "403 Forbidden Error" else "")
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(e.message!!)
    }
}
