/*
 * Publishes Loading, then the repository's ApiResult listing return figures for one security in
 * the given language.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.ReturnsModel
import kotlinx.coroutines.coroutineScope

suspend fun StockReturnsFetch(
    responses: MutableLiveData<ApiResult<List<ReturnsModel>>>,
    context: Context,
    securityId: String,
    lang: String
) {
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        // If this call throws, coroutineScope rethrows it and Loading remains the published value.
        instance.returnsFetch(context, securityId, lang)
    }
    responses.value = fetchResult
}
