/*
 * Toggles the ad container in the NAVActivity binding by load outcome: a failed ad load hides it,
 * and a successful load shows it again.
 */
package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.view.activity.NAVActivity

class NavAdListener(private val activity: NAVActivity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // No ad to show: hide the ad container
        AppUtils.hide(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        AppUtils.show(activity.binding.adContainerView)
    }
}
