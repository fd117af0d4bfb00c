package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getGraphDataApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.GraphResModel
import kotlinx.coroutines.coroutineScope

/**
 * Requests graph data for symbol over period and range. Calling invoke again repeats both
 * emissions.
 */
class GraphDataFetch(
    private val resultLiveData: MutableLiveData<ApiResult<List<GraphResModel>>>,
    private val context: Context,
    private val apiKey: String,
    private val userToken: String,
    private val symbol: String,
    private val period: String,
    private val range: String
) {
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        // Waits for the request and all its child coroutines. Failures propagate to the caller,
        // and no result is emitted.
        val result = coroutineScope {
            getGraphDataApi(
                context,
                apiKey,
                userToken,
                symbol,
                period,
                range
            )
        }
        // Emit the result
        resultLiveData.postValue(result)

    }

}
