package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AboutUsApiCoroutine
import app.repository.ApiRepoSingleton
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.AboutUsResModel
import kotlinx.coroutines.coroutineScope

/**
 * Fetches about-us content for appId. Each invoke emits twice: Loading, then the result.
 */
class AboutUsFetch(
    private val resultLiveData: MutableLiveData<ApiResult<AboutUsResModel>>,
    private val context: Context,
    private val appId: String
) {
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        // An instance is only created when none exists.
        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        val result = coroutineScope { AboutUsApiCoroutine(context, appId) }
        // Emit the result
        resultLiveData.postValue(result)
    }
}
