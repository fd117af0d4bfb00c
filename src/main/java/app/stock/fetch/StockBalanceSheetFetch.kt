/*
 * Publishes Loading to the LiveData, then replaces it with the ApiResult the shared repository
 * returns for a security's balance sheet data.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import kotlinx.coroutines.coroutineScope

suspend fun StockBalanceSheetFetch(
    responses: MutableLiveData<ApiResult<List<OnFundaResultsTypeModel>>>,
    context: Context,
    securityId: String,
    lang: String
) {
    // Must run on the main thread, since assigning a LiveData value requires it.
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        instance.balanceSheetTypeInfoFetch(context, securityId, lang)
    }
    responses.value = fetchResult
}
