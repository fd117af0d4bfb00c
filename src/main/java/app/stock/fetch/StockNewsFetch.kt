/*
 * Publishes Loading, then the repository's ApiResult for one page of latest news; it takes no
 * security id, only paging and language.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnNewsModel
import kotlinx.coroutines.coroutineScope

suspend fun StockNewsFetch(
    responses: MutableLiveData<ApiResult<List<OnNewsModel>>>,
    context: Context,
    page: String,
    pageSize: String,
    lang: String
) {
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        instance.latestNewsFetch(context, page, pageSize, lang)
    }
    // Overwrites Loading once the call returns.
    responses.value = fetchResult
}
