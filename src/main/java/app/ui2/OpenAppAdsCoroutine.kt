package app.ui2

import app.ui.CommonUtils
import com.dalrotra.smezone.view.activity.SplashActivity
import kotlinx.coroutines.delay

/**
 * Waits CommonUtils.DEFAULT_DELAY ms, then leaves the splash. Cancelling the scope during the
 * delay skips navigation.
 */
suspend fun openAppAdsCoroutine(activity:SplashActivity) {
    delay(CommonUtils.DEFAULT_DELAY.toLong())
    SplashActivity.navigateToMain(activity)
}
