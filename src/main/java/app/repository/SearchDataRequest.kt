/*
 * Makes a blocking Retrofit call for one page of keyword search results, with page and size as
 * strings, and maps the reply to an ApiResult; run it off the main thread.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import retrofit2.Response

fun SearchDataRequest(context: Context, keyword:String, page:String, pageSize:String, lang:String): ApiResult<List<OnSearchDataModel>> {
    lateinit var apiService: ApiService
    val call: Response<List<OnSearchDataModel>>
    apiService = ApiServiceFactory.create(context, "https://api.stockedge.com/Api/SecurityDashboardApi/")
    call = apiService.getSearchData(keyword,page, pageSize, lang).execute()
    if( call.isSuccessful ) {
        var result: List<OnSearchDataModel>?  = call.body()
        return if( result != null ) {
            ApiResult.Success(result)
        }else {
            // A 2xx reply without a body, such as 204, fails with the reason phrase.
            ApiResult.Failure(call.message().toString())
        }
    }
    else {
        var errormessage : String = ""
        // Only 403 gets a message; any other error code, e.g. 500, fails with an empty one.
        if( call.code() ==  403) {
            errormessage = "403 Forbidden Error"
        }
        else {
            errormessage = ""
        }
        return ApiResult.Failure(errormessage)
    }
}
