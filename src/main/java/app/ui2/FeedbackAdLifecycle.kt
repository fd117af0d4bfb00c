package app.ui2

import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.FeedbackActivity

/**
 * Both overrides touch only adContainerView, and the error passed to c goes unused.
 */
class FeedbackAdLifecycle(
    private val activity: FeedbackActivity,
) : o4.c_2() {
    override fun c(error: o4.k_2) {
        b9_2.b(activity.binding.adContainerView)
    }

    override fun e() {
        b9_2.j(activity.binding.adContainerView)
    }
}
