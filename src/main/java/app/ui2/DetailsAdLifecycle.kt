package app.ui2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.DetailsTabActivity

/**
 * Both overrides act only on the activity's ad container, and onAdFailedToLoad does not use its
 * error argument.
 */
class DetailsAdLifecycle(
    private val activity: DetailsTabActivity,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        b9_2.b(activity.binding.adContainerView)
    }

    override fun onAdLoaded() {
        b9_2.j(activity.binding.adContainerView)
    }
}
