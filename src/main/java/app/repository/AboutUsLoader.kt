/*
 * Posts the app id as a JSON body to the about-us endpoint and turns the reply, or an Exception
 * thrown on the way, into an ApiResult for the caller.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.AboutUsResModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun AboutUsApiCoroutine(context: Context, appId: String): ApiResult<AboutUsResModel> {
    return try {
        withContext(Dispatchers.IO) {

            val json = JsonObject()
            json.addProperty("app_id", appId)
            val body =
                json.toString().toRequestBody(ApiServiceFactory.mediaType)
            val apiService = ApiServiceFactory.create(
                context,
                "https://backend.example/development/common/api/"
            )
            // execute() blocks the thread, which is why the whole request runs inside
            // withContext(Dispatchers.IO).
            val response = apiService.getAboutUs(body).execute()
            if (response.isSuccessful) {
                val responseResult = response.body()
                // A success status without a parsed body, such as a 204, still fails, with the
                // HTTP reason phrase as its message.
                if (responseResult != null) ApiResult.Success(responseResult)
                else ApiResult.Failure(response.message().toString())
            } else {
                val errorMsg = if (response.code() == 403) {
                    "403 Forbidden Error"
                } else {
                    ""
                }
                ApiResult.Failure(errorMsg)
            }

        }
    } catch (e: Exception) {
        // A null exception message falls back to toString(), so the Failure still names the
        // exception class.
        ApiResult.Failure(e.message ?: e.toString())

    }

}
