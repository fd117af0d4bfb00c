package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getGraphDataOneDayApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.GraphResModel
import kotlinx.coroutines.coroutineScope

/**
 * day is forwarded as a String unchanged. Nothing here parses or range-checks it.
 */
class OneDayGraphFetch(
    private val resultLiveData: MutableLiveData<ApiResult<List<GraphResModel>>>,
    private val context: Context,
    private val securityId: String,
    private val year: String,
    private val month: String,
    private val day: String
) {
    /**
     * Emits Loading, makes sure the repository exists, then emits the loader's result. An
     * exception from the loader means only Loading was emitted.
     */
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        // Call the suspend function
        val result = coroutineScope {
            getGraphDataOneDayApi(
                context,
                securityId,
                year,
                month,
                day
            )
        }
        // Emit the result
        resultLiveData.postValue(result)

    }

}
