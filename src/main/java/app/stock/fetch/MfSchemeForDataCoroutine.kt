package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnMfHoldingDataModel

/**
 * fromDate and toDate are forwarded as raw strings; this function neither parses them nor checks
 * their order.
 */
suspend fun MfSchemeForDataCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnMfHoldingDataModel>>>, context: Context, type:String, fromDate:String, toDate:String, otherFilterKey:String, otherFilterType:String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.MfSchemeDataFetch(context, type, fromDate, toDate, otherFilterKey, otherFilterType)
    mutableLiveData.postValue(response)
}
