package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.StockNewsApiCall
import com.dalrotra.smezone.responseBean.OnStockNewsModel
import app.repository.ApiResult
import kotlinx.coroutines.coroutineScope

class StockNewsLoader(private val resultLiveData: MutableLiveData<ApiResult<List<OnStockNewsModel>>>, private val context: Context, private val value1:String,private val value2:String,private val value3:String,private val value4:String,private val value5:String) {
    suspend operator fun invoke() {
        resultLiveData.value = ApiResult.Loading
        // Creates the shared repository once; later invocations reuse it.
        if (ApiRepoSingleton.instance == null) ApiRepoSingleton.instance =
            ApiRepoSingleton()
        val result = coroutineScope { StockNewsApiCall(context, value1, value2,value3,value4,value5) }
        resultLiveData.value = result
    }
}
