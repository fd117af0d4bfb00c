package listeners

import com.dalrotra.smezone.SME
import com.dalrotra.smezone.view.activity.MainActivity
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Result of the notification-permission request MainActivity makes on start: recorded as an
 * event, and the app does not ask again while it runs.
 */
class PermissionSettingsHandler(private val activity: MainActivity) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        SME.skipPrompt = true
        SME.logEvent(activity, if (allGranted) "granted" else "denied", "notification_permission", "notification_permission")
    }
}
