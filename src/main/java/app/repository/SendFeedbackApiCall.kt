/*
 * Posts a user's feedback as a JSON body to the feedback service and wraps the service's reply in
 * an ApiResult. The body is built, serialised and sent inside the IO dispatcher, and the response
 * is mapped the same way as the read-only fetches.
 */
package app.repository

import android.content.Context
import com.google.gson.JsonObject
import com.dalrotra.smezone.responseBean.FeedbackResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun sendFeedbackApiCall(context: Context, appId: String, email: String, username: String, message: String): ApiResult<FeedbackResModel> {
    return try {
        withContext(Dispatchers.IO) {
            // Gson escapes each value, so quotes or newlines in message still produce valid JSON.
            val jsonObject = JsonObject().apply {
                addProperty("app_id", appId)
                addProperty("email", email)
                addProperty("username", username)
                addProperty("message", message)
            }
            // Uses a different base URL from the market-data calls, so ApiServiceFactory is asked
            // for a separate service here.
            val retroService=ApiServiceFactory.create(context,"https://feedback.example/development/common/api/")
            // The content type comes from ApiServiceFactory.mediaType, so the server reads the
            // body with whatever type that field declares.
            val requestBody= jsonObject.toString().toRequestBody(ApiServiceFactory.mediaType)
            val call= retroService.sendFeedback(requestBody)
            val response = call.execute()
            if (response.isSuccessful) {
                val results=response.body()
                if(results!= null) {
                    ApiResult.Success(results)
                }else{
                    ApiResult.Failure(response.message().toString())
                }
            } else {
                // A rejected submission other than 403 returns Failure(""), with no server detail.
                var error: String = ""
                if (response.code() == 403) {
                    error = "403 Forbidden Error"
                }
                ApiResult.Failure(error)

            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())
    }

}
