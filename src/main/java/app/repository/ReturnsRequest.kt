/*
 * Makes a blocking Retrofit call for a security's returns list and converts the HTTP reply to an
 * ApiResult; run it off the main thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.ReturnsModel
import retrofit2.Response

fun ReturnsRequest(context: Context, securityId:String, lang:String): ApiResult<List<ReturnsModel>> {
    lateinit var apiService: ApiService
    val call: Response<List<ReturnsModel>>
    apiService = ApiServiceFactory.create(context, "https://api.stockedge.com/Api/SecurityDashboardApi/")
    call = apiService.getReturns(securityId,lang).execute()
    if( call.isSuccessful ) {
        var result: List<ReturnsModel>?  = call.body()
        return if( result != null ) {
            ApiResult.Success(result)
        }else {
            // A 2xx reply with no body, e.g. 204, fails with the reason phrase.
            ApiResult.Failure(call.message().toString())
        }
    }
    else {
        var errormessage : String = ""
        // 403 gets a fixed text; any other failing code, e.g. 502, gives an empty message.
        if( call.code() ==  403) {
            errormessage = "403 Forbidden Error"
        }
        else {
            errormessage = ""
        }
        return ApiResult.Failure(errormessage)
    }
}
