/*
 * Publishes Loading, then the repository's ApiResult listing a security's company directors for
 * the given date string and language.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel
import kotlinx.coroutines.coroutineScope

suspend fun StockCompanyDirectorFetch(
    responses: MutableLiveData<ApiResult<List<OnCompanyDirectorModel>>>,
    context: Context,
    securityId: String,
    date: String,
    lang: String
) {
    responses.value = ApiResult.Loading
    val instance = ApiRepoSingleton.getInstance()
    val fetchResult = coroutineScope {
        // The date string is forwarded unchanged, and its format is not checked here before the
        // repository call.
        instance.companyDirectorFetch(context, securityId, date, lang)
    }
    responses.value = fetchResult
}
