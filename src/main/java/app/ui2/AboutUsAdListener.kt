/*
 * Toggles the About Us screen's ad container through AppUtils, hiding it when an ad load fails and
 * showing it when one loads.
 */
package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.view.activity.AboutUsActivity

/**
 * onAdFailedToLoad receives the load error; both callbacks pass adContainerView to AppUtils.
 */
class AboutUsAdListener(private val activity: AboutUsActivity) : AdListener() {
    /**
     * The error is never read, so every failure reason is handled the same way.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        AppUtils.hide(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        AppUtils.show(activity.binding.adContainerView)
    }

}
