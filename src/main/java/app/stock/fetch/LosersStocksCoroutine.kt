/*
 * Posts Loading, then one page of losing stocks for the given period from the shared repository,
 * to the given LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnAllStocksModel

suspend fun LosersStocksCoroutine(mutableLiveData : MutableLiveData<ApiResult<List<OnAllStocksModel>>>, context: Context, period:String, page:String, pageSize:String, lang : String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    // Takes the same period and paging arguments as the all-stocks fetch; only the repository
    // method differs.
    val response = ApiRepoSingleton.instance!!.losersStocksFetch(context, period, page, pageSize, lang)
    mutableLiveData.postValue(response)
}
