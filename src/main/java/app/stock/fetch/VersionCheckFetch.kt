/*
 * Asks the backend for version information for appId, posting Loading and then the checkVersionApi
 * result to the supplied LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.checkVersionApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.VersionCheckResModel
import kotlinx.coroutines.coroutineScope

class VersionCheckFetch(
    private val resultLiveData: MutableLiveData<ApiResult<VersionCheckResModel>>,
    private val context: Context,
    private val appId: String
) {
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        // An exception from checkVersionApi skips the next post, leaving Loading as the latest
        // value.
        val result = coroutineScope { checkVersionApi(context, appId) }
        // Emit the result
        resultLiveData.postValue(result)
    }
}
