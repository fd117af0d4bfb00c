package app.ads

/**
 * What AppOpenManager reports to the screen that waits for the app-open ad: an ad is ready to show,
 * or the ad is done with (shown and closed, failed or not loaded), so the screen moves on.
 */
interface AppOpenCallback {
    fun onAdsLoaded()

    fun onShowAdComplete()
}
