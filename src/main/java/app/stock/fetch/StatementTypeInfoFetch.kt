package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.GrowthPatternStatementTypeInfoCoroutine
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import kotlinx.coroutines.coroutineScope

/**
 * Loads the statement type list. The same securityId and lang are used for every invoke.
 */
class StatementTypeInfoFetch(
    private val resultLiveData: MutableLiveData<ApiResult<List<OnFundaResultsTypeModel>>>,
    private val context: Context,
    private val securityId: String,
    private val lang: String
) {
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        // Waits for the request and its child coroutines. A failure propagates to the caller
        // before any result emission.
        val result = coroutineScope {
            GrowthPatternStatementTypeInfoCoroutine(
                context,
                securityId,
                lang
            )
        }
        // Emit the result
        resultLiveData.postValue(result)

    }

}
