/*
 * Runs the blocking search request on the IO dispatcher, so paged keyword searches never block the
 * calling thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getSearchDataApi(context: Context, keyword:String, page:String, pageSize:String, lang:String): ApiResult<List<OnSearchDataModel>> {
    return try {
        withContext(Dispatchers.IO) {
            SearchDataRequest(context, keyword,page, pageSize,lang)
        }!!
    }
    catch (e: Exception) {
        // Any thrown exception becomes a Failure holding its message, or toString when the message
        // is null.
        ApiResult.Failure(e.message ?: e.toString())
    }
}
