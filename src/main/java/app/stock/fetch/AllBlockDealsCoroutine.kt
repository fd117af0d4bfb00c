/*
 * Fetches one page of block deals from the shared repository, posting Loading to the LiveData
 * first and then the repository's result.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnDalneZoModel

suspend fun AllBlockDealsCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnDalneZoModel>>>, context: Context, page:String, pageSize:String, lang:String){
    mutableLiveData.postValue(ApiResult.Loading)
    // Creates the shared repository on first use; later calls reuse it.
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.allBlockDealsFetch(context, page, pageSize, lang)
    mutableLiveData.postValue(response)
}
