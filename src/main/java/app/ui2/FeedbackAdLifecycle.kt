package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.FeedbackActivity

/**
 * Both overrides touch only adContainerView, and the error passed to onAdFailedToLoad goes unused.
 */
class FeedbackAdLifecycle(
    private val activity: FeedbackActivity,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        b9_2.b(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        b9_2.j(activity.binding.adContainerView)
    }
}
