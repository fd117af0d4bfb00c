/*
 * Publishes Loading, then the repository's ApiResult for one page of results filtered by period
 * and language, with no security id.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnResultsModel
import kotlinx.coroutines.coroutineScope

suspend fun StockResultsFetch(
    responses: MutableLiveData<ApiResult<List<OnResultsModel>>>,
    context: Context,
    period: String,
    page: String,
    pageSize: String,
    lang: String
) {
    // Observers see Loading until resultsFetch returns; the assignment must happen on the main
    // thread.
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        instance.resultsFetch(context, period, page, pageSize, lang)
    }
    responses.value = fetchResult
}
