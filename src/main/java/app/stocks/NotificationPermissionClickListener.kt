/*
 * On click, asks for the notification permission through PermissionX on API 33 and above,
 * explaining the reason before the request and routing permanent denials to settings. When every
 * requested permission is granted, the fragment's notification row is hidden; below API 33 the
 * click does nothing.
 */
package app.stocks

import android.os.Build
import android.view.View
import callbacks.RationaleHandler
import com.google.android.gms.internal.ads.AppUtils
import com.permissionx.guolindev.PermissionMediator
import handlers.PermissionDeniedHandler

class NotificationPermissionClickListener(
        private val fragment: MoreFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            // POST_NOTIFICATIONS became a runtime permission in API 33, so older versions make no
            // request.
            if (Build.VERSION.SDK_INT >= 33) {
                val permissionManager = PermissionMediator(requireActivity())
                permissionManager.permissions("android.permission.POST_NOTIFICATIONS")
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        RationaleHandler().onExplainReason(scope, deniedList)
                    }
                    .onForwardToSettings { scope, deniedList ->
                        PermissionDeniedHandler().onForwardToSettings(scope, deniedList)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        // Once allowed, the row that asks for it goes away.
                        if (allGranted) AppUtils.hide(binding.idViewNoti)
                    }
            }
        }
    }

}
