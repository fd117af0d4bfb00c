/*
 * Fetches share-holder data for one security on a given date, reporting Loading and then the
 * repository's result through the caller's LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getShareHolderDataApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel
import kotlinx.coroutines.coroutineScope

suspend fun ShareHolderDataFetch(
    apiCallStatus: MutableLiveData<ApiResult<List<OnShareHolderDataModel>>>,
    context : Context,
    securityId : String,
    date : String,
    lang : String


) {
    // Observers get this empty Loading state before any network work begins.
    apiCallStatus.value = ApiResult.Loading(null)
    // Make sure the repository instance exists before the request runs
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance =  ApiRepoSingleton()
    }
    // The date string goes to the repository exactly as received; this function neither parses nor
    // checks it.
    val get = coroutineScope { context.getShareHolderDataApi(securityId,date,lang) }
    apiCallStatus.value = get

}
