package app.ui2

import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.NAVActivity
import o4.c_2
import o4.k_2

/**
 * Both callbacks act only on the activity's ad container view.
 */
class NavAdListener(private val activity: NAVActivity) : c_2() {
    override fun c(error: k_2) {
        // No ad to show: hide the ad container
        b9_2.b(activity.binding.adContainerView)
    }

    override fun e() {
        b9_2.j(activity.binding.adContainerView)
    }
}
