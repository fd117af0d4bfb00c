/*
 * Makes a blocking Retrofit call for a security's director years and turns the HTTP reply into an
 * ApiResult, so callers must keep it off the main thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnCompanyDirectorYearModel
import retrofit2.Response

fun CompanyDirectorYearRequest(context: Context, securityId:String, lang:String): ApiResult<List<OnCompanyDirectorYearModel>> {
    lateinit var apiService: ApiService
    val call: Response<List<OnCompanyDirectorYearModel>>
    apiService = ApiServiceFactory.create(context, "https://api.stockedge.com/Api/SecurityDashboardApi/")
    call = apiService.getCompanyDirectorYear(securityId,lang).execute()
    if( call.isSuccessful ) {
        var result: List<OnCompanyDirectorYearModel>?  = call.body()
        return if( result != null ) {
            ApiResult.Success(result)
        }else {
            // A 2xx reply with a null body, e.g. 204, fails with the reason phrase.
            ApiResult.Failure(call.message().toString())
        }
    }
    else {
        var errormessage : String = ""
        // 403 gets a fixed text; any other failing code, e.g. 404, gives an empty message.
        if( call.code() ==  403) {
            errormessage = "403 Forbidden Error"
        }
        else {
            errormessage = ""
        }
        return ApiResult.Failure(errormessage)
    }
}
