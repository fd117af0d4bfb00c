package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import android.widget.FrameLayout
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity

/**
 * binding.b is cast to FrameLayout in each callback; any other view type throws
 * ClassCastException.
 */
class BusinessNewsAdListener(private val activity: BusinessNewsDetailsActivity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        AppUtils.hide(activity.binding.adContainerView as FrameLayout)
    }

    override fun onAdLoaded() {
        AppUtils.show(activity.binding.adContainerView as FrameLayout)
    }
}
