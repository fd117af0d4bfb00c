/*
 * Publishes Loading, then the repository's ApiResult for one page of a security's bulk deals; only
 * the repository method differs from the block deals fetch.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import kotlinx.coroutines.coroutineScope

suspend fun StockBulkDealFetch(
    responses: MutableLiveData<ApiResult<List<OnBulkDealModel>>>,
    context: Context,
    securityId: String,
    page: String,
    pageSize: String,
    lang: String
) {
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        instance.bulkDealFetch(context, securityId, page, pageSize, lang)
    }
    // Overwrites Loading, so observers see the result only after the call returns.
    responses.value = fetchResult
}
