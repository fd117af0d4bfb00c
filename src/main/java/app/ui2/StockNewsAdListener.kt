package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.StockNewsWebDetailsActivity

/**
 * onAdFailedToLoad receives the load error; both callbacks pass adContainerView to b9_2.
 */
class StockNewsAdListener(private val activity: StockNewsWebDetailsActivity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        b9_2.b(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        b9_2.j(activity.binding.adContainerView)
    }
}
