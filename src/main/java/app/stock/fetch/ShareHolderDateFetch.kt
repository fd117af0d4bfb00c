/*
 * Loads the share-holder dates for a security, publishing Loading and then the result to one
 * LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getShareHolderDateApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnShareHolderDateModel
import kotlinx.coroutines.coroutineScope

suspend fun ShareHolderDateFetch(
    apiCallStatus: MutableLiveData<ApiResult<List<OnShareHolderDateModel>>>,
    context : Context,
    securityId : String,
    lang : String


) {
    apiCallStatus.value = ApiResult.Loading(null)
    // Make sure the repository instance exists before the request runs
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance =  ApiRepoSingleton()
    }
    // Called as an extension on context; its result is assigned unchanged, so an empty list
    // reaches observers as it is.
    val get = coroutineScope { context.getShareHolderDateApi(securityId,lang) }
    apiCallStatus.value = get

}
