/*
 * Publishes Loading, then the repository's ApiResult for one page of a security's block deals,
 * with page and page size passed through as strings.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnDalneZoModel
import kotlinx.coroutines.coroutineScope

suspend fun StockBlockDealsFetch(
    responses: MutableLiveData<ApiResult<List<OnDalneZoModel>>>,
    context: Context,
    securityId: String,
    page: String,
    pageSize: String,
    lang: String
) {
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    // coroutineScope returns the block's value; an exception here skips the final assignment, so
    // Loading remains.
    val fetchResult = coroutineScope {
        instance.blockDealsFetch(context, securityId, page, pageSize, lang)
    }
    responses.value = fetchResult
}
