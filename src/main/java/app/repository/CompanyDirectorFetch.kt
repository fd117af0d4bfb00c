/*
 * Runs the blocking director request on the IO dispatcher, keeping it off the caller's thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCompanyDirectorApi(context: Context, securityId:String, date:String, lang:String): ApiResult<List<OnCompanyDirectorModel>> {
    return try {
        withContext(Dispatchers.IO) {
            CompanyDirectorRequest(context, securityId,date, lang)
        }!!
    }
    catch (e: Exception) {
        // A thrown exception becomes a Failure holding its message, or its toString when the
        // message is null.
        ApiResult.Failure(e.message ?: e.toString())
    }
}
