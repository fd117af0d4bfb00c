/*
 * Loads one native ad at a time through AdLoader; loadAd returns at once while a load is running
 * or once an ad is held.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native-ad row of a list: [nativeAd] stays null until a load succeeds; [onLoaded] runs then.
 */
class NativeAdItem {
    var nativeAd: NativeAd? = null
    var isLoading = false
    var attempts = 0

    fun loadAd(context: Context, adUnitId: String, onLoaded: () -> Unit = {}) {
        if (isLoading || nativeAd != null) {
            return
        }
        isLoading = true
        // Counted before the request is sent, so AdAdapter's retry limit includes both failed and
        // pending loads.
        attempts++
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                isLoading = false
                nativeAd = ad
                onLoaded()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failure only clears isLoading and leaves nativeAd null, so a later call
                    // can try again.
                    isLoading = false
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
