package app.ads

import android.app.Activity
import app.ui.CommonUtils
import com.dalrotra.smezone.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.WeakHashMap

/**
 * The interstitial ad of one screen. The screen loads it on resume with its [RetryListener]; a
 * failed load is reported to the listener, which reloads through [reload] until
 * CommonUtils.retryCount attempts are used. Leaving the screen shows the ad if one is loaded and
 * closes the screen once it is dismissed; without an ad the screen closes at once.
 */
class AdHelper private constructor(private val activity: Activity, private val retryListener: RetryListener) {

    /** What a screen does around its interstitial's loads. */
    interface RetryListener {
        fun onPreLoad()
        fun onReload()
        fun onStop()
        fun onReloadWithMessage(message: String)
        fun onCancel()
        fun onMessage(message: String)
    }

    internal var interstitialAd: InterstitialAd? = null
    private var retriesLeft = CommonUtils.retryCount

    private fun load() {
        retryListener.onPreLoad()
        InterstitialAd.load(
            activity, activity.getString(R.string.interstitialId), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    retryListener.onMessage(error.message)
                    if (retriesLeft > 0) {
                        retryListener.onReloadWithMessage(error.message)
                    } else {
                        retryListener.onStop()
                    }
                }
            })
    }

    /** Loads again while retries are left and the screen is still open. */
    fun reload() {
        if (retriesLeft <= 0 || activity.isFinishing) {
            retryListener.onCancel()
            return
        }
        retriesLeft--
        load()
    }

    companion object {
        internal val helpers = WeakHashMap<Activity, AdHelper>()

        /** The helper of [activity]'s current interstitial, made by [loadAdWithRetry]. */
        @JvmStatic
        fun of(activity: Activity): AdHelper? = helpers[activity]

        @JvmStatic
        fun loadAdWithRetry(activity: Activity, retryListener: RetryListener) {
            val helper = AdHelper(activity, retryListener)
            helpers[activity] = helper
            helper.load()
        }

        /** Shows the loaded interstitial and closes [activity] after it; without one, closes [activity]. */
        @JvmStatic
        fun showInterstitial(activity: Activity) {
            val ad = helpers[activity]?.interstitialAd
            if (ad == null) {
                activity.finish()
                return
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    activity.finish()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    activity.finish()
                }
            }
            ad.show(activity)
        }
    }
}
