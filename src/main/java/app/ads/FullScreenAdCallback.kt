package app.ads

import android.app.Activity
import com.dalrotra.smezone.ads.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Follows the app-open ad that [activity] shows: once it is closed or cannot be shown, the ad is
 * dropped from the manager and the waiting screen is told the ad is complete.
 */
class FullScreenAdCallback(private val manager: AppOpenManager, private val activity: Activity) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenManager.appOpenCallback?.onShowAdComplete()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.appOpenAd = null
        AppOpenManager.appOpenCallback?.onShowAdComplete()
    }
}
