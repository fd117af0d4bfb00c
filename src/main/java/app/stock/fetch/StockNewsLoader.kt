/*
 * Loads one page of news for a security via StockNewsApiCall, passing page, pageSize and sortBy
 * through as strings, and reports Loading then the result on a non-null LiveData.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.StockNewsApiCall
import com.dalrotra.smezone.responseBean.OnStockNewsModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class StockNewsLoader(private val resultLiveData: MutableLiveData<ApiResult<List<OnStockNewsModel>>>, private val context: Context, private val securityId:String,private val page:String,private val pageSize:String,private val sortBy:String,private val lang:String) {
    suspend operator fun invoke() {
        // Each invoke resets the value to Loading, so observers of a later page request first
        // receive Loading in place of the earlier result.
        resultLiveData.value = ApiResult.Loading
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        val result = coroutineScope { StockNewsApiCall(context, securityId, page,pageSize,sortBy,lang) }
        resultLiveData.value = result
    }
}
