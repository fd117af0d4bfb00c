/*
 * Publishes one director-year request for a security into a LiveData: a Loading state comes first,
 * and then whatever result the repository call returns.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getCompanyDirectorYearApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnCompanyDirectorYearModel
import kotlinx.coroutines.coroutineScope

suspend fun CompanyDirectorYearFetch(
    apiCallStatus: MutableLiveData<ApiResult<List<OnCompanyDirectorYearModel>>>,
    context : Context,
    securityId : String,
    lang : String


) {
    // Setting value directly needs the main thread, and observers see Loading before the request
    // starts.
    apiCallStatus.value = ApiResult.Loading(null)
    // Make sure the repository instance exists before the request runs
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance =  ApiRepoSingleton()
    }
    val get = coroutineScope { getCompanyDirectorYearApi(context,securityId,lang) }
    apiCallStatus.value = get

}
