package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.FiiDiiProvisionalApiCall
import com.dalrotra.smezone.responseBean.FiiDiiProvisionalModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class FiiDiiProvisionalLoader(private val resultLiveData: MutableLiveData<ApiResult<List<FiiDiiProvisionalModel>>?>, private val context: Context, private val value1:String,private val value2:String,private val value3:String) {
    /**
     * Writes LiveData.value directly, so callers must invoke this on the main thread.
     */
    suspend operator fun invoke() {
        // Observers get Loading before the request starts; it is replaced only when the call
        // returns.
        resultLiveData.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        // If the call throws, no result is stored and observers keep seeing Loading.
        val result = coroutineScope { FiiDiiProvisionalApiCall(context, value1, value2,value3) }
        resultLiveData.value = result
    }
}
