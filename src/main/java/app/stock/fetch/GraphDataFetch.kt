/*
 * Wraps getGraphDataApi so a caller can observe its progress: invoke posts Loading, ensures the
 * repository singleton exists, suspends on the call, then posts its ApiResult. range and lang go
 * to the loader as given.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getGraphDataApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.GraphResModel
import kotlinx.coroutines.coroutineScope

/**
 * Requests graph data for securityId from one date to another. Calling invoke again repeats both
 * emissions.
 */
class GraphDataFetch(
    private val resultLiveData: MutableLiveData<ApiResult<List<GraphResModel>>>,
    private val context: Context,
    private val securityId: String,
    private val from: String,
    private val to: String,
    private val range: String,
    private val lang: String
) {
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        // coroutineScope returns only once the call and any child work finish; a thrown exception
        // propagates out of invoke before the result is posted.
        val result = coroutineScope {
            getGraphDataApi(
                context,
                securityId,
                from,
                to,
                range,
                lang
            )
        }
        // Emit the result
        resultLiveData.postValue(result)

    }

}
