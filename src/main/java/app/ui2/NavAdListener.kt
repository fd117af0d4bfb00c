package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.NAVActivity

/**
 * Both callbacks act only on the activity's ad container view.
 */
class NavAdListener(private val activity: NAVActivity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // No ad to show: hide the ad container
        b9_2.b(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        b9_2.j(activity.binding.adContainerView)
    }
}
