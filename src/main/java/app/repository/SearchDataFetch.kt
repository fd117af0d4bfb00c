package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getSearchDataApi(context: Context, symbol:String, token:String, category:String, keyword:String): ApiResult<List<OnSearchDataModel>> {
    return try {
        // Runs the blocking request on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            SearchDataRequest(context, symbol,token, category,keyword)
        }!!
    }
    catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())
    }
}
