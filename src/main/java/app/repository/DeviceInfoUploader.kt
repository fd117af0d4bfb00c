/*
 * Sends device identity, OS, push token and app version details to the backend and wraps the reply
 * in ApiResult. The request runs synchronously on the IO dispatcher, and any exception thrown
 * there becomes a Failure rather than reaching the caller.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.DeviceInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addDeviceInfoApi(
    context: Context,
    deviceId: String,
    deviceType: String,
    deviceName: String,
    osVersion: String,
    pushToken: String,
    appVersion: String,
    buildVersion: String
): ApiResult<DeviceInfoModel> {

    return try {
        // execute() blocks the calling thread, so the whole call is moved off the caller's
        // dispatcher here.
        withContext(Dispatchers.IO) {
            val apiService = ApiServiceFactory.create(
                context,
                "https://backend.example/development/common/api/"
            )
            val response = apiService.addDeviceInfo(
                deviceId,
                deviceType,
                deviceName,
                osVersion,
                pushToken,
                appVersion,
                buildVersion
            ).execute()
            if (response.isSuccessful) {
                val responseResult = response.body()
                if (responseResult != null) ApiResult.Success(responseResult)
                else ApiResult.Failure(response.message().toString())
            } else {
                // Only status 403 gets a readable message; any other failing status, such as 500,
                // yields a Failure whose message is empty.
                val errorMsg = if (response.code() == 403) {
                    "403 Forbidden Error"
                } else {
                    ""
                }
                ApiResult.Failure(errorMsg)
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(e.message ?: e.toString())
    }

}
