/*
 * Pulls growth pattern rows for one security and statement type through
 * getGrowthPatternForSecurityApi, after making sure the repository singleton exists. The request
 * values are fixed when the object is built, so another statement type needs a new
 * GrowthPatternFetch.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getGrowthPatternForSecurityApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnFundaGrowthModel
import kotlinx.coroutines.coroutineScope

/**
 * Loads growth pattern data for securityId and statementType. invoke emits Loading, then the loader's result.
 */
class GrowthPatternFetch(
    private val resultLiveData: MutableLiveData<ApiResult<List<OnFundaGrowthModel>>>,
    private val context: Context,
    private val securityId: String,
    private val statementType: String,
    private val lang: String
) {
    /**
     * Must be called from a coroutine; with postValue, a fast result may replace Loading before
     * observers see it.
     */
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        val result = coroutineScope {
            getGrowthPatternForSecurityApi(
                context,
                securityId,
                statementType,
                lang
            )
        }
        // Emit the result
        resultLiveData.postValue(result)

    }

}
