/*
 * Posts Loading, then one page of insider deals limited to one security, taken from the shared
 * repository, to the given LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnInsiderModel

suspend fun InsiderDealsForSecurityCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnInsiderModel>>>, context: Context, securityId:String, page:String, pageSize:String,
                                             lang:String,){
    // Both posts use postValue, so this may run on a background dispatcher; observers receive
    // values on the main thread.
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.insiderDealsForSecurityFetch(context, securityId, page, pageSize, lang)
    mutableLiveData.postValue(response)
}
