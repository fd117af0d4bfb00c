/*
 * Posts Loading, then one page of OnMfHoldingDataModel items for a security and date from the
 * shared repository, to the given LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnMfHoldingDataModel

/**
 * date is forwarded as a raw string; this function neither parses nor checks it.
 */
suspend fun MfSchemeForDataCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnMfHoldingDataModel>>>, context: Context, securityId:String, date:String, page:String, pageSize:String, lang:String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.mfSchemeDataFetch(context, securityId, date, page, pageSize, lang)
    // If this result is posted before the main thread handles the Loading post, observers see only
    // the result.
    mutableLiveData.postValue(response)
}
