/*
 * Makes one blocking Retrofit call for a security's overview and maps the reply to an ApiResult of
 * a single model; callers keep it off the main thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.SecurityOverviewModel
import retrofit2.Response

fun CompanyEquityInfoRequest(context: Context, securityId:String, lang:String): ApiResult<SecurityOverviewModel> {
    lateinit var apiService: ApiService
    val call: Response<SecurityOverviewModel>
    apiService = ApiServiceFactory.create(context, "https://api.stockedge.com/Api/SecurityDashboardApi/")
    call = apiService.getCompanyEquityInfo(securityId,lang).execute()
    if( call.isSuccessful ) {
        var result: SecurityOverviewModel?  = call.body()
        return if( result != null ) {
            ApiResult.Success(result)
        }else {
            // A success code with no body, such as 204, fails with the reason phrase.
            ApiResult.Failure(call.message().toString())
        }
    }
    else {
        var errormessage : String = ""
        // Only 403 is named; other codes, e.g. 500, fail with an empty message.
        if( call.code() ==  403) {
            errormessage = "403 Forbidden Error"
        }
        else {
            errormessage = ""
        }
        return ApiResult.Failure(errormessage)
    }
}
