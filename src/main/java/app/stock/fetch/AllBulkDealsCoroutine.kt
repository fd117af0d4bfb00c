/*
 * Posts Loading, then one page of bulk deals from the shared repository, to the given LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnBulkDealModel

suspend fun AllBulkDealsCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnBulkDealModel>>>, context: Context, page:String, pageSize:String, lang:String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.allBulkDealsFetch(context, page, pageSize, lang)
    // postValue keeps only the latest pending value, so a fast result can replace Loading before
    // observers see it.
    mutableLiveData.postValue(response)
}
