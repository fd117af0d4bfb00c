/*
 * Handles clicks for two screens, with kind choosing the branch and the type target is cast to.
 * For kind 0, a non-empty read-more link first raises the stored interstitialAdCount by one and
 * then opens the link. Any other kind switches the FiiDiiProvisionalFragment to timeSpan "M",
 * styles fourthText as selected and resets the daily and yearly toggles. It then refetches data
 * with the current type and span.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.dalnezo.FiiDiiProvisionalFragment
import app.ui.CommonUtils
import app.ui.PrefManager
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity
import java.util.Locale

/**
 * The casts are unchecked, so a kind 0 target that is not a BusinessNewsDetailsActivity, or
 * another kind whose target is not the fragment, throws ClassCastException on click.
 */
class BusinessNewsClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Opens the article in the Money Control app when installed, otherwise in a browser
            0 -> { val activity = target as BusinessNewsDetailsActivity; val url = activity.businessNewsModel.readMoreLink; if (url.isNotEmpty()) { val prefs = PrefManager.getInstance(activity); activity.counter = prefs.interstitialAdCount; Log.e(activity.logTag, "AddCount " + activity.counter); activity.counter++; Log.e(activity.logTag, "AddCount ++ " + activity.counter); prefs.putInt(activity.counter, "interstitialAdCount"); Log.e(activity.logTag, "url : " + url); val source = activity.businessNewsModel.source.lowercase(Locale.getDefault()); if (source.contains("money control")) { if (CommonUtils.isPackageInstalled(activity, "com.divum.MoneyControl")) { val launchIntent = activity.packageManager.getLaunchIntentForPackage("com.divum.MoneyControl"); launchIntent?.data = Uri.parse(url); launchIntent?.let { AppUtils.startActivity(activity, it) } } else { var finalUrl = url; if (!url.startsWith("http", false)) { finalUrl = "http://$url" }; val i = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)); activity.startActivity(i) } } else { var finalUrl = url; if (!url.startsWith("http", false)) { finalUrl = "http://$url" }; val i = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)); activity.startActivity(i) } } }
            else -> { val frag = target as FiiDiiProvisionalFragment; frag.timeSpan = "M"; with(frag.binding) { val bg = frag.requireActivity().getColorStateList(R.color.colorPrimary); fourthText.backgroundTintList = bg; val color = ContextCompat.getColor(frag.requireActivity(), R.color.colorWhite); fourthText.setTextColor(color); frag.applyToggleStyle(idTvDaily, false); frag.applyToggleStyle(idTvYearly, false); frag.fetchData(frag.fiiDiiType, frag.timeSpan) } }
        }
    }
}
