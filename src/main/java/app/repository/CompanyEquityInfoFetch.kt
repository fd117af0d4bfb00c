/*
 * Runs the blocking equity-info request on the IO dispatcher, so suspending callers stay off that
 * blocking work.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.SecurityOverviewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCompanyEquityInfoApi(context: Context, securityId:String, lang:String): ApiResult<SecurityOverviewModel> {
    return try {
        withContext(Dispatchers.IO) {
            CompanyEquityInfoRequest(context, securityId,lang)
        }!!
    }
    catch (e: Exception) {
        // Any thrown exception becomes a Failure with its message, or toString when that is null.
        ApiResult.Failure(e.message ?: e.toString())
    }
}
