/*
 * Runs FinancialRatioCatApiCall for one securityId and language and reports progress through a
 * nullable LiveData: first Loading, then the call's result.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.FinancialRatioCatApiCall
import com.dalrotra.smezone.responseBean.OnFundaRatioCatModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class FinancialRatioCatLoader(private val resultLiveData: MutableLiveData<ApiResult<List<OnFundaRatioCatModel>>?>, private val context: Context, private val securityId:String,private val lang:String) {
    suspend operator fun invoke() {
        // Loading is published before the request so observers can show progress while
        // coroutineScope suspends until the call finishes.
        resultLiveData.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        val result = coroutineScope { FinancialRatioCatApiCall(context, securityId, lang) }
        resultLiveData.value = result
    }
}
