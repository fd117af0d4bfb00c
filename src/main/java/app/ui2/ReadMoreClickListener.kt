package app.ui2

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.ui.CommonUtils
import app.ui.PrefManager
import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity
import java.util.Locale

/** The BusinessNewsDetailsActivity branch of BusinessNewsClickListener (kind 0), split from the merged class. */
class ReadMoreClickListener(val activity: BusinessNewsDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = activity.businessNewsModel.readMoreLink
        if (url.isNotEmpty()) {
            val prefs = PrefManager.getInstance(activity)
            activity.counter = prefs.interstitialAdCount
            Log.e(activity.logTag, "AddCount " + activity.counter)
            activity.counter++
            Log.e(activity.logTag, "AddCount ++ " + activity.counter)
            prefs.putInt(activity.counter, "interstitialAdCount")
            Log.e(activity.logTag, "url : " + url)
            val source = activity.businessNewsModel.source.lowercase(Locale.getDefault())
            if (source.contains("money control") && CommonUtils.isPackageInstalled(activity, "com.divum.MoneyControl")) {
                val launchIntent = activity.packageManager.getLaunchIntentForPackage("com.divum.MoneyControl")
                launchIntent?.data = Uri.parse(url)
                launchIntent?.let { b9_2.h(activity, it) }
            } else {
                var finalUrl = url
                if (!url.startsWith("http", false)) {
                    finalUrl = "http://$url"
                }
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)))
            }
        }
    }
}
