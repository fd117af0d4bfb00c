package network

import android.util.Log
import com.dalrotra.smezone.SME
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Result of a first notification-permission request: the answer is logged and the app does not
 * ask again while it runs.
 */
class NotificationPermissionResultHandler : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        SME.skipPrompt = true
        Log.i("NotificationPermissionResultHandler", "notification permission granted=$grantedList denied=$deniedList")
    }
}
