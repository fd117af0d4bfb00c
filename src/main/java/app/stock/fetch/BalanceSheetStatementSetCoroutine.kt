package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import app.repository.ApiRepoSingleton
import com.dalrotra.smezone.responseBean.OnFinancialsBSModel

/**
 * Posts a single OnFinancialsBSModel rather than a list; securityType, symbol and saveType pass
 * through unchanged.
 */
suspend fun BalanceSheetStatementSetCoroutine(mutableLiveData : MutableLiveData<ApiResult<OnFinancialsBSModel>>, context: Context, securityType : String, symbol : String, saveType : String){
    mutableLiveData.postValue(ApiResult.Loading)
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance = ApiRepoSingleton()
    }
    val response = ApiRepoSingleton.instance!!.BalanceSheetStatementSetFetch(context, securityType, symbol, saveType)
    mutableLiveData.postValue(response)
}
