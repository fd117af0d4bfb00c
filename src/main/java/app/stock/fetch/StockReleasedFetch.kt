package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnReleasedModel
import kotlinx.coroutines.coroutineScope

suspend fun StockReleasedFetch(
    responses: MutableLiveData<ApiResult<List<OnReleasedModel>>>,
    context: Context,
    page: String,
    pageSize: String,
    lang: String
) {
    // Set from the main thread only. Loading stays visible while releasedFetch runs for the given
    // page.
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        instance.releasedFetch(context, page, pageSize, lang)
    }
    // This is never reached if the fetch throws.
    responses.value = fetchResult
}
