/*
 * Publishes Loading, then the repository's ApiResult holding one cash flow model for a security,
 * selected by statement type and language.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnFinancialsCFModel
import kotlinx.coroutines.coroutineScope

suspend fun StockCashFlowFetch(
    responses: MutableLiveData<ApiResult<OnFinancialsCFModel>>,
    context: Context,
    securityId: String,
    statementType: String,
    lang: String
) {
    // Set first so observers show Loading during the fetch; main thread only.
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        instance.cashFlowStatementFetch(context, securityId, statementType, lang)
    }
    responses.value = fetchResult
}
