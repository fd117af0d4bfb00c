package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnInsiderModel

/**
 * Emits two values in order: Loading first, then the repository's result for type, securitytype
 * and filterType.
 */
suspend fun AllInsiderDealsCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnInsiderModel>>>, context: Context, type:String, securitytype:String, filterType:String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.InsiderDealsFetch(context, type, securitytype, filterType)
    mutableLiveData.postValue(response)
}
