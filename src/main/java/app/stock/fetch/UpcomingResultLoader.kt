package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.UpcomingResultApiCall
import com.dalrotra.smezone.responseBean.OnUpcomingResultModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class UpcomingResultLoader(private val resultLiveData: MutableLiveData<ApiResult<List<OnUpcomingResultModel>>?>, private val context: Context, private val value1:String,private val value2:String,private val value3:String) {
    /**
     * Must be called on the main thread because it assigns LiveData.value.
     */
    suspend operator fun invoke() {
        resultLiveData.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        // A thrown exception leaves this function, so the LiveData stays at Loading.
        val result = coroutineScope { upcomingResultApiCall(context, value1, value2, value3) }
        resultLiveData.value = result
    }
}
