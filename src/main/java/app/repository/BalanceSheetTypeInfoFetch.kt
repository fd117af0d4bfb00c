/*
 * Fetches the list of balance-sheet type entries for one security on the IO dispatcher and maps
 * the HTTP reply, a null body or a thrown exception to an ApiResult, so network and parsing
 * exceptions come back as Failure values instead of being thrown.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BalanceSheetTypeInfoFetch(
    private val context: Context,
    private val securityId: String,
    private val lang: String
) {
    suspend operator fun invoke(): ApiResult<List<OnFundaResultsTypeModel>> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = "https://api.stockedge.com/Api/SecurityDashboardApi/"

                val response = ApiServiceFactory.create(context, baseUrl = baseUrl)
                    .getBalanceSheetTypeInfo(securityId, lang).execute()

                if (response.isSuccessful) {
                    // A 2xx reply with no body is still a Failure, carrying the HTTP reason
                    // phrase.
                    response.body()?.let { ApiResult.Success(it) }
                        ?: ApiResult.Failure(response.message().toString())
                } else {
                    val errorMessage = if (response.code() == 403) {
                        "403 Forbidden Error"
                    } else {
                        ""
                    }
                    ApiResult.Failure(errorMessage)
                }
            }
        } catch (e: Exception) {
            // A null exception message falls back to toString(); this catch also takes the
            // CancellationException thrown on caller cancellation.
            ApiResult.Failure(e.message ?: e.toString())
        }
    }
}
