/*
 * Loads the cash flow statement set of a security for the given statement type and returns it as
 * an ApiResult. A body-less success, an error status and a thrown Exception all become a Failure.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnFinancialsCFModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one cash flow statement request per invoke, building a new service each time; the three
 * query params are passed in order.
 */
class CashFlowStatementSetFetch(
    private val context: Context,
    private val securityId: String,
    private val statementType: String,
    private val lang: String
) {
    suspend operator fun invoke(): ApiResult<OnFinancialsCFModel> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = "https://api.market.example/Api/SecurityDashboardApi/"

                // The base URL goes through ApiServiceFactory, which can swap its host for a local
                // server while keeping its path.
                val response = ApiServiceFactory
                    .create(context,  baseUrl = baseUrl)
                    .getCashFlowStatementSet(securityId, statementType, lang)
                    .execute()

                if (response.isSuccessful) {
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
            // A null exception message falls back to toString(), so the Failure still names the
            // exception class.
            ApiResult.Failure(e.message ?: e.toString())
        }
    }


}
