/*
 * Reacts to app-open ad events on the splash. When ads are loaded, it only logs while a load is
 * running, starts a load when no ad is ready, shows a ready ad with a FullScreenAdCallback, or
 * moves to the main screen when there is no manager. A finished ad also leads to navigateToMain.
 */
package app.ui2

import android.util.Log
import app.ads.AppOpenCallback
import app.ads.FullScreenAdCallback
import com.dalrotra.smezone.ads.AppOpenManager
import com.dalrotra.smezone.view.activity.SplashActivity

class SplashAdCallback(private val activity: SplashActivity):AppOpenCallback{
    override fun onAdsLoaded() {
        Log.e(activity.TAG,"onAdsLoaded")
        // Without a manager, the splash moves on at once.
        val manager = activity.appOpenManager
        if (manager != null) {
            if (manager.isLoadingAd) {
                Log.e("AppOpenManager", "The app open ad is already showing.")
            } else if (!manager.isAdAvailable) {
                Log.e("AppOpenManager", "The app open ad is not ready yet.")
                // This branch does not navigate.
                manager.loadAd(activity)
            } else {
                Log.e("AppOpenManager", "Will show ad.")
                val contentCallback = FullScreenAdCallback(manager, activity)
                manager.appOpenAd?.fullScreenContentCallback = contentCallback
                // The ad needs an activity to show on. Without one, completion goes to the static
                // AppOpenManager.appOpenCallback, which leads to navigateToMain when it is a
                // SplashAdCallback.
                if (manager.currentActivity != null && manager.appOpenAd != null) {
                    Log.e("AppOpenManager","Ad showing open app ad")
                    manager.appOpenAd!!.show(manager.currentActivity!!)
                } else {
                    Log.e("AppOpenManager", "Ad loadAds activity null or openAdRequest null")
                    AppOpenManager.appOpenCallback?.onShowAdComplete()
                }
            }
        } else {
            SplashActivity.navigateToMain(activity)
        }
    }

    override fun onShowAdComplete() {
        Log.e(activity.TAG,"onShowAdComplete")
        SplashActivity.navigateToMain(activity)
    }
}
