/*
 * Runs one equity-info request for a security and reports it through the given LiveData, with
 * Loading first and the repository's result last.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getCompanyEquityInfoApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.SecurityOverviewModel
import kotlinx.coroutines.coroutineScope

suspend fun CompanyEquityInfoFetch(
    apiCallStatus: MutableLiveData<ApiResult<SecurityOverviewModel>>,
    context : Context,
    securityId : String,
    lang : String


) {
    apiCallStatus.value = ApiResult.Loading(null)
    // Make sure the repository instance exists before the request runs
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance =  ApiRepoSingleton()
    }
    // coroutineScope suspends until the call finishes; if the call throws, the exception leaves
    // this function and the LiveData stays at Loading.
    val get = coroutineScope { getCompanyEquityInfoApi(context,securityId,lang) }
    apiCallStatus.value = get

}
