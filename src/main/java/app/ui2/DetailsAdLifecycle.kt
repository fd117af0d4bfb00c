package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.view.activity.DetailsTabActivity

/**
 * Both overrides act only on the activity's ad container, and onAdFailedToLoad does not use its
 * error argument.
 */
class DetailsAdLifecycle(
    private val activity: DetailsTabActivity,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        AppUtils.hide(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        AppUtils.show(activity.binding.adContainerView)
    }
}
