/*
 * Handles the result of a version check request for MainActivity. On a SUCCESS reply with success
 * "1" and at least one entry, it reads the first entry, stores ad settings in PrefManager and
 * CommonUtils, and shows an update dialog when that entry's version code is higher than the app's.
 * It then loads the banner ad using the bannerAd value it just stored. Other success replies
 * change nothing, and errors and exceptions are only logged.
 */
package app.ui2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import app.ui.ActionClickListener
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.RateAppClickListener
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.VersionCheckResModel
import com.dalrotra.smezone.view.activity.MainActivity
import kotlin.jvm.internal.Lambda
import app.repository.ApiResult
import app.repository.ResultStatus

class VersionCheckCallback(
    private val activity: MainActivity,
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val apiResult = data as ApiResult<VersionCheckResModel>
        when (apiResult.status) {
            ResultStatus.SUCCESS -> {
                val versionData = apiResult.data
                // A null body, a success other than "1" or an empty data list skips everything
                // below, the banner ad load included.
                if (versionData != null && versionData.success.equals("1", true) && versionData.data.size > 0) {
                    val versionList = versionData.data
                    // current_version is asserted non-null, and the toInt below needs a plain
                    // integer string such as "42".
                    val version = versionList[0].current_version!!
                    Log.e("Version---", "Version---$version")
                    val updateText = versionList[0].update_text
                    val isForce = versionList[0].is_force_update
                    val bannerAd = versionList[0].banner_ad
                    val fullScreenAd = versionList[0].full_screen_ad
                    val appOpenAdCount = versionList[0].appopen_ad_count
                    val fullscreenAdCount = versionList[0].fullscreen_ad_count
                    val nativeAdCount = versionList[0].native_ad_count
                    val nativeAd = versionList[0].native_ad
                    Log.e(activity.logTag, "strAppOpenAdCount $appOpenAdCount")
                    val source = versionList[0].source
                    // A null or empty source keeps the stored value, while bannerAd, nativeAd and
                    // interstitialAd below are written even when null (as "").
                    if (source != null && source.length > 0) {
                        PrefManager
                            .getInstance(activity)
                            .putString("source", source)
                    }
                    // The count fields are strings; a non-empty one is parsed with toInt, so "3"
                    // stores 3, while a non-numeric value throws.
                    if (appOpenAdCount != null && appOpenAdCount.length > 0) {
                        PrefManager
                            .getInstance(activity)
                            .setAppOpenAdViewCount(
                                appOpenAdCount.toInt(),
                            )
                    }
                    // These two counts go into CommonUtils fields rather than through PrefManager.
                    if (fullscreenAdCount != null && fullscreenAdCount.length > 0) {
                        CommonUtils.visibleCount = fullscreenAdCount.toInt()
                    }
                    if (nativeAdCount != null && nativeAdCount.length > 0) {
                        CommonUtils.retryCount = nativeAdCount.toInt()
                    }
                    PrefManager
                        .getInstance(activity)
                        .putString("bannerAd", bannerAd ?: "")
                    PrefManager
                        .getInstance(activity)
                        .putString("nativeAd", nativeAd ?: "")
                    PrefManager
                        .getInstance(activity)
                        .putString(
                            "interstitialAd",
                            fullScreenAd ?: "",
                        )
                    if (version.isNotEmpty()) {
                        // An empty version skips the dialog, and a version code of 0 never shows
                        // it; for example, server 12 against appVersionCode 11 shows it, while 11
                        // against 11 does not.
                        val versionCode = version.toInt()
                        // Offer the update when the server knows a newer version code.
                        if (versionCode != 0 && versionCode > activity.appVersionCode) {
                            // is_force_update is compared as text ignoring case, so only "0"
                            // reveals the cancel button; a null becomes "null" and counts as
                            // forced.
                            val isForceUpdate = isForce.toString()
                            val dialog = Dialog(activity)
                            // The transparent window background lets only the layout's own
                            // background show.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            // With cancel disabled, back-press and outside taps do not dismiss the
                            // dialog, leaving its buttons as the way to close it.
                            dialog.setCancelable(false)
                            dialog.setContentView(R.layout.update_app_layout)
                            val window = dialog.window
                            if (window != null) {
                                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
                            val tvUpdateInfo = dialog.findViewById<View>(R.id.tvUpdateInfo) as TextView
                            val tvCancel = dialog.findViewById<View>(R.id.tvCancel) as TextView
                            val tvUpdate = dialog.findViewById<View>(R.id.tvUpdate) as TextView
                            tvTitle.text = "New Version Available"
                            // update_text is rendered as HTML, so markup in the server text
                            // formats the message.
                            tvUpdateInfo.text =
                                Html.fromHtml(updateText)
                            tvUpdate.text = "Update"
                            tvUpdate.setOnClickListener(RateAppClickListener(dialog, activity))
                            // Cancelling is only offered when the update is not forced.
                            if (isForceUpdate.equals(
                                    "0",
                                    true,
                                )
                            ) {
                                tvCancel.visibility = View.VISIBLE
                                tvCancel.setOnClickListener(
                                    ActionClickListener(
                                        dialog,
                                        0,
                                    ),
                                )
                            }
                            // The dialog is shown before the banner ad load below, which runs
                            // whether or not an update was offered.
                            dialog.show()
                        }
                    }
                    // bannerAdStatus is read back from the bannerAd key written above, so it holds
                    // the server's value, or "" when none was sent, before loadBannerAd runs.
                    activity.bannerAdStatus =
                        PrefManager
                            .getInstance(activity)
                            .getString("bannerAd")
                    activity.loadBannerAd()
                }
            }
            // LOADING is ignored.
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(activity.logTag, "CheckVersionApi ERROR: " + apiResult.message)
            }
        }
    }
}
