/*
 * Fetches the ratio types for a security via financialRatioTypeApiCall; each invoke replaces the
 * LiveData value twice, with Loading first and the call's result last.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.financialRatioTypeApiCall
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class FinancialRatioTypeLoader(private val resultLiveData: MutableLiveData<ApiResult<List<OnFundaResultsTypeModel>>?>, private val context: Context, private val securityId:String, private val lang:String) {
    /**
     * As an operator, this is called as loader(), and it suspends until the request inside
     * coroutineScope completes.
     */
    suspend operator fun invoke() {
        resultLiveData.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        val result = coroutineScope { financialRatioTypeApiCall(context, securityId, lang) }
        resultLiveData.value = result
    }
}
