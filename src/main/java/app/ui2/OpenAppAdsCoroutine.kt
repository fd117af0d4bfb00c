package app.ui2

import com.dalrotra.smezone.view.activity.SplashActivity
import kotlinx.coroutines.delay

/**
 * Waits ApiCallInterface.delayMillis, then leaves the splash. Cancelling the scope during the
 * delay skips navigation.
 */
suspend fun openAppAdsCoroutine(activity:SplashActivity) {
    delay(ApiCallInterface.delayMillis.toLong())
    SplashActivity.navigateToMain(activity)
}
