package app.ui2

import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.DetailsTabActivity

/**
 * Both overrides act only on the activity's ad container, and c does not use its error argument.
 */
class DetailsAdLifecycle(
    private val activity: DetailsTabActivity,
) : o4.c_2() {
    override fun c(error: o4.k_2) {
        b9_2.b(activity.binding.adContainerView)
    }

    override fun e() {
        b9_2.j(activity.binding.adContainerView)
    }
}
