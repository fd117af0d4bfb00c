package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnMfHoldingDateModel

/**
 * Posts through postValue, so this can run off the main thread; the result is a list of dates for
 * securityId.
 */
suspend fun MfSchemeForDateCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnMfHoldingDateModel>>>, context: Context, securityId:String, lang:String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.mfSchemeDateFetch(context, securityId, lang)
    mutableLiveData.postValue(response)
}
