/*
 * Requests a balance sheet statement set for one security and reports it through the given
 * LiveData, with Loading posted first so observers can show progress.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnFinancialsBSModel

/**
 * Posts a single OnFinancialsBSModel rather than a list; securityId, statementType and lang pass
 * through unchanged.
 */
suspend fun BalanceSheetStatementSetCoroutine(mutableLiveData : MutableLiveData<ApiResult<OnFinancialsBSModel>>, context: Context, securityId : String, statementType : String, lang : String){
    mutableLiveData.postValue(ApiResult.Loading)
    // Builds the shared repository on first use, so no setup call must come first.
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.balanceSheetStatementSetFetch(context, securityId, statementType, lang)
    mutableLiveData.postValue(response)
}
