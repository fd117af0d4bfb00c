/*
 * Handles the result of a device registration request for MainActivity by setting PrefManager's
 * device-added flag. A status of "1" also saves the push token as old_push_token, other statuses
 * decide the flag from the reply's message, and errors and exceptions are only logged.
 */
package app.ui2

import android.util.Log
import app.ui.PrefManager
import com.dalrotra.smezone.responseBean.DeviceInfoModel
import com.dalrotra.smezone.view.activity.MainActivity
import kotlin.jvm.internal.Lambda
import app.repository.ApiResult
import app.repository.ResultStatus

/**
 * Only SUCCESS, ERROR and EXCEPTION are handled, and LOADING leaves the stored flags untouched.
 */
class PushTokenCallback(
    private val activity: MainActivity,
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val apiResult = data as ApiResult<DeviceInfoModel>
        when (apiResult.status) {
            ResultStatus.SUCCESS -> {
                val model = apiResult.data
                // model is asserted non-null, and only a status equal to "1" takes this branch;
                // any other value, null included, goes to the message check.
                if (model!!.getStatus().equals("1", false)) {
                    PrefManager
                        .getInstance(activity)
                        .setDeviceAdded(true)
                    // old_push_token is written only on this branch, with the activity's current
                    // pushToken.
                    PrefManager
                        .getInstance(activity)
                        .putString(
                            "old_push_token",
                            activity.pushToken,
                        )
                    Log.e(
                        activity.logTag,
                        "message--${model.getMessage()}",
                    )
                } else {
                    // Lowercasing makes the "already" test case-insensitive, so a message like
                    // "Device Already Registered" sets the flag to true, while any other text sets
                    // it to false.
                    val message =
                        model.getMessage()!!.lowercase()
                    // A device that is already registered still counts as added.
                    if (message.contains("already")) {
                        PrefManager
                            .getInstance(activity)
                            .setDeviceAdded(true)
                    } else {
                        PrefManager
                            .getInstance(activity)
                            .setDeviceAdded(false)
                    }
                    Log.e(
                        activity.logTag,
                        "Get Response false--${model.getMessage()}",
                    )
                }
            }
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(activity.logTag, "FetchTokenApi ERROR: " + apiResult.message)
            }
        }
    }
}
