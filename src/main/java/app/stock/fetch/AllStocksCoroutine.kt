/*
 * Posts Loading, then one page of stocks for the given period from the shared repository, to the
 * given LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnAllStocksModel

suspend fun AllStocksCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnAllStocksModel>>>, context: Context, period:String, page:String, pageSize:String, lang : String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    // period, page, pageSize and lang are passed on as raw strings; this function does not check
    // them.
    val response = ApiRepoSingleton.instance!!.allStocksFetch(context, period, page, pageSize, lang)
    mutableLiveData.postValue(response)
}
