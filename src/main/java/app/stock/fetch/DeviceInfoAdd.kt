/*
 * Registers this device's details with the backend and reports progress through a LiveData: invoke
 * posts Loading, makes sure the shared repository instance exists, awaits addDeviceInfoApi, then
 * posts whatever result it returns. All request values are fixed at construction, so each invoke
 * resends the same details.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.addDeviceInfoApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.DeviceInfoModel
import kotlinx.coroutines.coroutineScope

class DeviceInfoAdd(
    private val resultLiveData: MutableLiveData<ApiResult<DeviceInfoModel>>,
    private val context: Context,
    private val deviceId: String,
    private val deviceType: String,
    private val deviceName: String,
    private val osVersion: String,
    private val pushToken: String,
    private val appVersion: String,
    private val buildVersion: String
) {
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        // If addDeviceInfoApi throws, the exception leaves invoke here and the second post is
        // skipped, so Loading stays the last value posted.
        val result = coroutineScope {
            addDeviceInfoApi(
                context,
                deviceId,
                deviceType,
                deviceName,
                osVersion,
                pushToken,
                appVersion,
                buildVersion
            )
        }
        // Emit the result
        resultLiveData.postValue(result)

    }

}
