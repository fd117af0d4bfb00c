/*
 * Requests the share-holding pattern for a security and reports its state through a LiveData:
 * Loading before the call and the repository's result after it.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.ShareHoldingPatternApiCall
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnShareHoldingPatternModel
import kotlinx.coroutines.coroutineScope

suspend fun ShareHoldingPatternFetch(
    apiCallStatus: MutableLiveData<ApiResult<OnShareHoldingPatternModel>>,
    context : Context,
    securityId : String,
    lang : String


) {
    apiCallStatus.value = ApiResult.Loading(null)
    // Make sure the repository instance exists before the request runs
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance =  ApiRepoSingleton()
    }
    // Suspends until the call and any coroutines it starts in this scope finish, so the value set
    // next is the final result.
    val get = coroutineScope { ShareHoldingPatternApiCall(context,securityId,lang) }
    apiCallStatus.value = get

}
