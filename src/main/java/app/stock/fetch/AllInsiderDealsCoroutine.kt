package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnInsiderModel

/**
 * Emits two values in order: Loading first, then the repository's result for page, pageSize
 * and lang.
 */
suspend fun AllInsiderDealsCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnInsiderModel>>>, context: Context, page:String, pageSize:String, lang:String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.allInsiderDealsFetch(context, page, pageSize, lang)
    mutableLiveData.postValue(response)
}
