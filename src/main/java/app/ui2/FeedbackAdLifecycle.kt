package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.view.activity.FeedbackActivity

/**
 * Both overrides touch only adContainerView, and the error passed to onAdFailedToLoad goes unused.
 */
class FeedbackAdLifecycle(
    private val activity: FeedbackActivity,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        AppUtils.hide(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        AppUtils.show(activity.binding.adContainerView)
    }
}
