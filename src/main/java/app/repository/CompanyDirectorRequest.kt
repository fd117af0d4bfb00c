/*
 * Makes a blocking Retrofit call for a security's directors on a date and maps the reply to an
 * ApiResult, so it must run off the main thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel
import retrofit2.Response

fun CompanyDirectorRequest(context: Context, securityId:String, date:String, lang:String): ApiResult<List<OnCompanyDirectorModel>> {
    lateinit var apiService: ApiService
    val call: Response<List<OnCompanyDirectorModel>>
    apiService = ApiServiceFactory.create(context, "https://api.stockedge.com/Api/SecurityDashboardApi/")
    call = apiService.getCompanyDirector(securityId,date, lang).execute()
    if( call.isSuccessful ) {
        var result: List<OnCompanyDirectorModel>?  = call.body()
        return if( result != null ) {
            ApiResult.Success(result)
        }else {
            // A 2xx reply without a body, such as 204, fails with the HTTP reason phrase.
            ApiResult.Failure(call.message().toString())
        }
    }
    else {
        var errormessage : String = ""
        // Only 403 gets a message; any other error code, e.g. 500, gives an empty one.
        if( call.code() ==  403) {
            errormessage = "403 Forbidden Error"
        }
        else {
            errormessage = ""
        }
        return ApiResult.Failure(errormessage)
    }
}
