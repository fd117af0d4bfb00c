/*
 * Loads ratio statistics through financialRatioStatSetApiCall for a security, ratio and category,
 * and publishes Loading and then the returned ApiResult to one LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.financialRatioStatSetApiCall
import com.dalrotra.smezone.responseBean.OnFundaRatioModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class FinancialRatioStatLoader(private val resultLiveData: MutableLiveData<ApiResult<OnFundaRatioModel?>?>, private val context: Context, private val securityId:String, private val ratio:String, private val category:String, private val lang:String) {
    suspend operator fun invoke() {
        resultLiveData.value = ApiResult.Loading
        // The repository singleton is created here, before the request, only if no earlier code
        // has already set it.
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        // The result is assigned as it is, so whatever ApiResult the call returns, success or not,
        // reaches observers unchanged.
        val result = coroutineScope { financialRatioStatSetApiCall(context, securityId, ratio,category,lang) }
        resultLiveData.value = result
    }
}
