/*
 * Fetches result types for a security and duration with getFundaResultTypeApi; invoke publishes
 * Loading, ensures ApiRepoSingleton.instance is set, then awaits the request and publishes its
 * value.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getFundaResultTypeApi
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class FundaResultTypeLoader(private val resultLiveData: MutableLiveData<ApiResult<List<OnFundaResultsTypeModel>>?>, private val context: Context, private val securityId:String,private val duration:String,private val lang:String) {
    suspend operator fun invoke() {
        resultLiveData.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        // The request runs inside coroutineScope; its return value
        // becomes the published result.
        val result = coroutineScope { getFundaResultTypeApi(context, securityId, duration,lang) }
        // If getFundaResultTypeApi throws instead of returning, this line is skipped and observers
        // keep seeing Loading.
        resultLiveData.value = result
    }
}
