/*
 * Loads a page of upcoming results, not tied to any security, through upcomingResultApiCall and
 * publishes Loading followed by the call's ApiResult to the given LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.upcomingResultApiCall
import com.dalrotra.smezone.responseBean.OnUpcomingResultModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class UpcomingResultLoader(private val liveData: MutableLiveData<ApiResult<List<OnUpcomingResultModel>>>, private val activity: Context, private val page:String,private val pageSize:String,private val language:String) {
    suspend operator fun invoke() {
        // This must run on the main thread, because setting LiveData.value from any other thread
        // throws.
        liveData.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        val result = coroutineScope { upcomingResultApiCall(activity, page, pageSize, language) }
        liveData.value = result
    }
}
