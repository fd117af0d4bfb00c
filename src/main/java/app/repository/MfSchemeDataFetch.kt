/*
 * Fetches a page of mutual-fund holdings for one security on a given date, using the
 * MfSchemeDashboardApi base URL rather than the security dashboard one. date, page and pageSize
 * are forwarded to getMfSchemeData unchanged and in that order, and a reply, error code or thrown
 * exception becomes an ApiResult.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnMfHoldingDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MfSchemeDataFetch(
    private val context: Context,
    private val securityId: String,
    private val date: String,
    private val page: String,
    private val pageSize: String,
    private val lang: String
) {
    suspend operator fun invoke(): ApiResult<List<OnMfHoldingDataModel>> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = "https://api.stockedge.com/Api/MfSchemeDashboardApi/"

                val response = ApiServiceFactory.create(context, baseUrl = baseUrl)
                    .getMfSchemeData(
                        securityId,
                        date,
                        page,
                        pageSize,
                        lang
                    ).execute()

                if (response.isSuccessful) {
                    response.body()?.let { ApiResult.Success(it) } ?: ApiResult.Failure(
                        response.message().toString()
                    )
                } else {
                    // A 403 is the only status given its own text, so callers can tell a refused
                    // request from other failures, which carry an empty message.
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
