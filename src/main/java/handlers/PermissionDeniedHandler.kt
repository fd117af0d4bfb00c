package handlers

import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

/**
 * After a permanent denial, offers to open the app's settings to allow notifications there.
 */
class PermissionDeniedHandler : ForwardToSettingsCallback {
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, "Allow notifications in Settings.", "OK", "Cancel")
    }
}
