/*
 * Fetches one page of bulk deals for a security and wraps the list in an ApiResult. A new Retrofit
 * service is built on each invoke, and an Exception from the call becomes a Failure rather than
 * propagating.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The four query params are sent to getBulkDeals in constructor order.
 */
class BulkDealsFetch(
    private val context: Context,
    private val securityId: String,
    private val page: String,
    private val pageSize: String,
    private val lang: String,
) {
    suspend operator fun invoke(): ApiResult<List<OnBulkDealModel>> {
        return try {

            withContext(Dispatchers.IO) {

                val baseUrl = "https://api.market.example/Api/SecurityDashboardApi/"

                // execute() blocks the thread, hence the Dispatchers.IO switch above.
                val response = ApiServiceFactory.create(context, baseUrl = baseUrl)
                    .getBulkDeals(securityId, page, pageSize, lang).execute()
                if (response.isSuccessful) {
                   response.body()?.let { ApiResult.Success(it) } ?: ApiResult.Failure(response.message().toString())
                } else {
                    // Only a 403 status gets a readable text; other error codes give a Failure
                    // with no message text.
                    val errorMessage = if (response.code() == 403) {
                        "403 Forbidden Error"
                    } else {
                        ""
                    }
                    ApiResult.Failure(errorMessage)
                }
            }
        } catch (e: Exception) {
            ApiResult.Failure(e.message ?: e.toString())
        }
    }
}
