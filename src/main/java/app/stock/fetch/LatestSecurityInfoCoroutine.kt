/*
 * Posts Loading, then the latest information for one security from the shared repository, to the
 * given LiveData; no paging is involved.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnSecurityInfoModel

suspend fun LatestSecurityInfoCoroutine(mutableLiveData: MutableLiveData<ApiResult<OnSecurityInfoModel>>, context: Context, securityId: String, lang:String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    // The result is a single OnSecurityInfoModel, not a list.
    val response = ApiRepoSingleton.instance!!.securityInfoFetch(context, securityId, lang)
    mutableLiveData.postValue(response)
}
