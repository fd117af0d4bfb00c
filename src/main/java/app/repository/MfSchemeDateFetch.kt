/*
 * Fetches the list of holding dates for one security from the mutual-fund dashboard API and
 * returns it as an ApiResult. Like the other fetchers here, it runs the blocking request on the IO
 * dispatcher and converts the response, its status code or a thrown Exception into Success or
 * Failure.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnMfHoldingDateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MfSchemeDateFetch(
    private val context: Context,
    private val securityId: String,
    private val lang: String
) {
    suspend operator fun invoke(): ApiResult<List<OnMfHoldingDateModel>> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = "https://api.stockedge.com/Api/MfSchemeDashboardApi/"

                val response = ApiServiceFactory.create(context, baseUrl = baseUrl)
                    .getMfSchemeDate(securityId, lang).execute()

                if (response.isSuccessful) {
                    // A successful reply whose body decodes to null falls back to a Failure with
                    // the reason phrase.
                    response.body()?.let { ApiResult.Success(it) } ?: ApiResult.Failure(
                        response.message().toString()
                    )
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
            ApiResult.Failure(e.message ?: e.toString())
        }
    }

}
