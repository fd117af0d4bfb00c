/*
 * Runs the blocking director-year request on the IO dispatcher, so suspending callers never block
 * their own thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnCompanyDirectorYearModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCompanyDirectorYearApi(context: Context, securityId:String, lang:String): ApiResult<List<OnCompanyDirectorYearModel>> {
    return try {
        withContext(Dispatchers.IO) {
            CompanyDirectorYearRequest(context, securityId,lang)
        }!!
    }
    catch (e: Exception) {
        // Network or parsing exceptions become a Failure with the message, or toString if the
        // message is null.
        ApiResult.Failure(e.message ?: e.toString())
    }
}
