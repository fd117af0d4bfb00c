/*
 * Loads financial ratio categories for one security in a given language and reports the outcome as
 * an ApiResult. The public invoke runs the private request object on Dispatchers.IO and turns any
 * thrown exception into Failure, so callers never receive network exceptions. The request object
 * performs the synchronous call and maps a body to Success; a null body or a non-2xx status
 * becomes Failure.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnFundaRatioCatModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calls the StockEdge SecurityDashboardApi Financial Ratio endpoint for a given ticker.
 */
object FinancialRatioCatApiCall {
    /**
     * Private, so the IO switch and the exception catch in the outer invoke cannot be bypassed.
     */
    private object FinancialRatioCatRequest {
        suspend operator fun invoke(
            context: Context,
            securityId: String,
            lang: String
        ): ApiResult<List<OnFundaRatioCatModel>> {
            val service = ApiServiceFactory.createService(context, "https://api.stockedge.com/Api/SecurityDashboardApi/")
            val responseData = service.financialRatioCat(securityId, lang).execute()
            if (responseData.isSuccessful) {
                // A successful status with no body falls back to Failure carrying the response's
                // reason phrase.
                return responseData.body()
                    ?.let { data -> ApiResult.Success(data) }
                    ?: ApiResult.Failure(responseData.message().toString())
            } else {
                val message = if (responseData.code() == 403) "403 Forbidden Error" else ""
                return ApiResult.Failure(message)
            }
        }
    }

    suspend operator fun invoke(
        context: Context,
        securityId: String,
        lang: String
    ): ApiResult<List<OnFundaRatioCatModel>> {
        return try {
            withContext(Dispatchers.IO) {
                FinancialRatioCatRequest(context, securityId, lang)
            }
        } catch (e: Exception) {
            // Unlike the FII/DII calls, a timeout gets no special localized message; it reports
            // the exception's own message.
            ApiResult.Failure(e.message ?: e.toString())
        }
    }
}
