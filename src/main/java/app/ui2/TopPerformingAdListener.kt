package app.ui2

import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.TopPerformingActivity
import o4.c_2
import o4.k_2

/**
 * c receives the load error; both callbacks pass adContainerView to b9_2.
 */
class TopPerformingAdListener(private val activity: TopPerformingActivity) : c_2() {
    override fun c(error: k_2) {
        b9_2.b(activity.binding.adContainerView)
    }

    override fun e() {
        b9_2.j(activity.binding.adContainerView)
    }
}
