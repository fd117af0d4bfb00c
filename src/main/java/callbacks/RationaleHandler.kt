package callbacks

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

/**
 * Shown before the system prompt on a first request: tells why the app posts notifications.
 */
class RationaleHandler : ExplainReasonCallback {
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "Allow notifications to receive SME market updates.", "OK", "Cancel")
    }
}
