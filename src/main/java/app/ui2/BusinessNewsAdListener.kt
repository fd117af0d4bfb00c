package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import android.widget.FrameLayout
import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity

/**
 * binding.b is cast to FrameLayout in each callback; any other view type throws
 * ClassCastException.
 */
class BusinessNewsAdListener(private val activity: BusinessNewsDetailsActivity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        b9_2.b(activity.binding.adContainerView as FrameLayout)
    }

    override fun onAdLoaded() {
        b9_2.j(activity.binding.adContainerView as FrameLayout)
    }
}
