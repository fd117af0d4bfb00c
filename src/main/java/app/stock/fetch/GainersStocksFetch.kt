/*
 * Loads one page of gainer stocks for a period and language, posting Loading and then the loader's
 * result to the given LiveData. page and pageSize are Strings passed through without parsing.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getGainersStocksApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import kotlinx.coroutines.coroutineScope

class GainersStocksFetch(
    private val resultLiveData: MutableLiveData<ApiResult<List<OnAllStocksModel>>>,
    private val context: Context,
    private val period: String,
    private val page: String,
    private val pageSize: String,
    private val lang: String
) {
    /**
     * Both posts use postValue, so if the result arrives before the main thread runs, observers
     * may see only the final value.
     */
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        val result = coroutineScope {
            getGainersStocksApi(
                context,
                period,
                page,
                pageSize,
                lang
            )
        }
        // Emit the result
        resultLiveData.postValue(result)

    }

}
