/*
 * Fetches the growth comparison list and reports it through the LiveData in two steps, Loading
 * first and then the ApiResult from getGrowthComparisonApi.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getGrowthComparisonApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnGrowthComparisonModel
import kotlinx.coroutines.coroutineScope

/**
 * Loads growth comparison data in lang, which is forwarded as given.
 */
class GrowthComparisonFetch(
    private val resultLiveData: MutableLiveData<ApiResult<List<OnGrowthComparisonModel>>>,
    private val context: Context,
    private val lang: String
) {
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        // Creates the ApiRepoSingleton instance on first use; later invokes find it already set
        // and reuse it.
        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        val result = coroutineScope { getGrowthComparisonApi(context, lang) }
        // Emit the result
        resultLiveData.postValue(result)
    }
}
