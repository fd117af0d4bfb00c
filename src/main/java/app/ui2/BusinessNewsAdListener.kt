/*
 * Toggles the business news detail screen's ad container through AppUtils, hiding it when the ad
 * fails to load and showing it once one loads.
 */
package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity

class BusinessNewsAdListener(private val activity: BusinessNewsDetailsActivity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        AppUtils.hide(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        AppUtils.show(activity.binding.adContainerView)
    }
}
