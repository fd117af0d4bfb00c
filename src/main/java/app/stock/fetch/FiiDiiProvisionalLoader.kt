/*
 * Wraps one FiiDiiProvisionalApiCall request for LiveData observers: invoke publishes
 * ApiResult.Loading, makes sure ApiRepoSingleton.instance exists, then publishes whatever the call
 * returns.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.FiiDiiProvisionalApiCall
import com.dalrotra.smezone.responseBean.FiiDiiProvisionalModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class FiiDiiProvisionalLoader(private val callback: MutableLiveData<ApiResult<List<FiiDiiProvisionalModel>>>, private val activity: Context, private val type:String,private val timeSpan:String,private val lang:String) {
    /**
     * Sets LiveData.value directly, so it must run on the main thread; if the call throws, the
     * value stays Loading.
     */
    suspend operator fun invoke() {
        callback.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        val result = coroutineScope { FiiDiiProvisionalApiCall(activity, type, timeSpan,lang) }
        callback.value = result
    }
}
