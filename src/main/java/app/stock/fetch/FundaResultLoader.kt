/*
 * Requests fundamental results for one security, duration and statementType through
 * fundaResultApiCall and hands the outcome to a LiveData, with Loading set beforehand.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.fundaResultApiCall
import com.dalrotra.smezone.responseBean.OnFundaResultsModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class FundaResultLoader(private val resultLiveData: MutableLiveData<ApiResult<OnFundaResultsModel?>?>, private val context: Context, private val securityId:String, private val duration:String, private val statementType:String, private val lang:String) {
    suspend operator fun invoke() {
        // This uses the value setter rather than postValue, so invoke must be called from the main
        // thread or LiveData throws.
        resultLiveData.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        val result = coroutineScope { fundaResultApiCall(context, securityId, duration,statementType,lang) }
        resultLiveData.value = result
    }
}
