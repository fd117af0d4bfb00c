/*
 * Publishes Loading, then the repository's ApiResult holding one profit and loss model for a
 * security, selected by statement type and language.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnFinancialsPLModel
import kotlinx.coroutines.coroutineScope

suspend fun StockProfitLossFetch(
    responses: MutableLiveData<ApiResult<OnFinancialsPLModel>>,
    context: Context,
    securityId: String,
    statementType: String,
    lang: String
) {
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        // Mirrors the cash flow fetch apart from this repository method.
        instance.profitLossStatementFetch(context, securityId, statementType, lang)
    }
    responses.value = fetchResult
}
