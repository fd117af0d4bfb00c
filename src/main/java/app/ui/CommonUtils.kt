/*
 * Gathers app-wide helpers in one singleton: a shared progress dialog, date parsing and
 * relative-age text, banner and interstitial display, fragment switching tied to the bottom
 * navigation, URL and package checks, number formatting and a default EventBus post. Mutable state
 * lives in the @JvmField vars, which Java sees as static fields. showProgressDialog writes
 * progressDialog and dismissProgressDialog reads it. Each date helper builds its own
 * SimpleDateFormat per call.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.AdHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.smezone.R
import com.dalrotra.smezone.bottomnavigation.MorphBottomNavigationView
import com.techiness.progressdialoglibrary.ProgressDialog
import org.greenrobot.eventbus.EventBus
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CommonUtils {
    @JvmField
    val TAG: String = CommonUtils::class.java.simpleName
    @JvmField
    var progressDialog: ProgressDialog? = null
    const val pageLimit = 7
    @JvmField
    var visibleCount = 5
    @JvmField
    var retryCount = 5
    const val DEFAULT_PREFIX = "44"
    /** Upper-case MD5 hex of ANDROID_ID, set by MainActivity and sent with the push token. */
    @JvmField
    var deviceId = ""
    /**
     * Read by openAppAdsCoroutine as the number of milliseconds to wait before leaving the splash.
     */
    const val DEFAULT_DELAY = 500

    fun logMessage(msg: String) {
    }

    /**
     * A finishing activity gets no new dialog, and any earlier one is then left showing.
     */
    fun showProgressDialog(context: Activity, message: String?) {
        if (context.isFinishing) {
            return
        }
        // Dismissing first keeps at most one dialog from this helper on screen, since the field is
        // overwritten below.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        // The theme follows the system's night mode on Android 11 (R) and later, and is light
        // below.
        progressDialog = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ProgressDialog(context, ProgressDialog.THEME_FOLLOW_SYSTEM)
        } else {
            ProgressDialog(context, ProgressDialog.THEME_LIGHT)
        }

        if (message != null) {
            progressDialog!!.setMessage(message)
        }
        progressDialog!!.show()
    }

    @JvmStatic
    fun convertDateFormat(date: String?, oldDateFormat: String?, newDateFormat: String?): String? {
        Log.e(TAG, "inputDateString : $date")
        val inputFormat = SimpleDateFormat(oldDateFormat, Locale.getDefault())
        val outputFormat = SimpleDateFormat(newDateFormat, Locale.getDefault())
        var outputDateString: String? = null
        try {
            val parsedDate = if (date != null) inputFormat.parse(date) else null
            if (parsedDate != null) {
                outputDateString = outputFormat.format(parsedDate)
            }
            Log.e(TAG, "date : $parsedDate")
            Log.e(TAG, "outputDateString : $outputDateString")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputDateString
    }

    /**
     * Input is dd MMM yyyy, so the past instant is local midnight of that day, and only the
     * largest non-zero unit is reported. For example, a date one day back read at 15:30 differs by
     * 1 day 15 h 30 min, giving 1 days ago, and today's date read at 09:05 gives 9 hours ago.
     */
    fun timeAgo(inputDateTime: String?): String {
        if (inputDateTime == null) {
            return ""
        }
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        var pastDate: Date? = null
        try {
            pastDate = dateFormat.parse(inputDateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val currentTimeMs = Calendar.getInstance().time.time
        val pastTimeMs = pastDate?.time ?: 0L
        val timeDifferenceMs = currentTimeMs - pastTimeMs
        val secondsInMilli = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        // Each remainder step removes whole larger units, so a past date yields hours in 0..23 and
        // minutes and seconds in 0..59.
        val days = timeDifferenceMs / daysInMilli
        var remainingTime = timeDifferenceMs % daysInMilli
        val hours = remainingTime / hoursInMilli
        remainingTime %= hoursInMilli
        val minutes = remainingTime / minutesInMilli
        remainingTime %= minutesInMilli
        val seconds = remainingTime / secondsInMilli
        val day = days.toString()
        val hour = hours.toString()
        val minute = minutes.toString()
        val second = seconds.toString()
        var strResult = ""
        // Comparing with "0" tests the count for zero. A future date gives negative counts, such
        // as -14 hours ago for tomorrow's date read at 09:05.
        if (day.equals("0", ignoreCase = true)) {
            strResult = if (hour.equals("0", ignoreCase = true)) {
                if (minute.equals("0", ignoreCase = true)) {
                    if (second.equals("0", ignoreCase = true)) {
                        "0 seconds ago"
                    } else {
                        "$second seconds ago"
                    }
                } else {
                    "$minute minutes ago"
                }
            } else {
                "$hour hours ago"
            }
        } else {
            strResult = "$day days ago"
        }
        return strResult
    }

    /**
     * Shows the interstitial that a screen still open has loaded through AdHelper, and leaves that
     * screen open; an ad shows once. With none loaded (the ads stand-in never fills) nothing shows.
     */
    fun showInterstitialAd() {
        val loaded = AdHelper.helpers.entries.firstOrNull { !it.key.isFinishing && it.value.interstitialAd != null } ?: return
        loaded.value.interstitialAd?.show(loaded.key)
        loaded.value.interstitialAd = null
    }

    fun dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog?.dismiss()
    }

    /**
     * commit() runs the replacement later on the main thread, while the navigation check is set at
     * once. Only the four tags listed move the checked item; any other or null tag leaves it as it
     * was.
     */
    fun showFragment(fragment: Fragment, context: FragmentActivity, tag: String?) {
        val transaction = context.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_layout, fragment, tag)
        transaction.addToBackStack(null)
        transaction.commit()
        val bottomNav = context.findViewById<MorphBottomNavigationView>(R.id.bottomNav)

        when (tag) {
            "home_fragment" -> {
                bottomNav.menu.findItem(R.id.menu_home).isChecked = true
            }
            "news_fragment" -> {
                bottomNav.menu.findItem(R.id.menu_news).isChecked = true
            }
            "master_fragment" -> {
                bottomNav.menu.findItem(R.id.menu_masters).isChecked = true
            }
            "more_fragment" -> {
                bottomNav.menu.findItem(R.id.menu_more).isChecked = true
            }
        }
    }

    /** Loads banner ad in the banner ad container.  */
    @JvmStatic
    fun loadBannerAd(adContainerView: FrameLayout, activity: Activity): AdView {
        val adView = AdView(activity)
        adView.adUnitId = activity.getString(R.string.bannerId)
        adContainerView.addView(adView)
        val adRequest = AdRequest.Builder().build()
        // Unit id and size are both set before loadAd, which AdView needs before a request.
        val adSize: AdSize = getAdSize(activity)
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)
        adView.setAdListener(object: AdListener(){
            override fun onAdLoaded() {
                Log.e(TAG," AdsLoaded")
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(TAG," onAdFailedToLoad : "+adError.message)
            }

        })
        return adView
    }

    // Anchored adaptive banner size for the current screen width in dp.
    private fun getAdSize(activity: Activity): AdSize {
        // Pixels divided by density give dp, truncated: 1080 px at density 2.75 gives 392 dp.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        val adWidth = (widthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    fun openUrl(context: Context, uri: String) {
        // Failures, such as no app being able to view the URI, are printed instead of thrown.
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(uri)
            context.startActivity(i)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shifts now by counter days, keeping the time of day: -1 gives yesterday, 0 gives now, and 2
     * gives two days ahead.
     */
    fun getYesterdayDate(counter: Int): Date {
        val todaysCalLegacy = Calendar.getInstance()

        todaysCalLegacy.add(Calendar.DAY_OF_YEAR, counter)
        val yesterday = todaysCalLegacy.time
        println("Yesterday's date: $yesterday")
        return yesterday
    }

    fun formatCrore(amount: Double): String {
        // Divides by 10,000,000 and prints no decimals with HALF_EVEN rounding: 25,000,000 gives
        // 2.5, printed as 2 Cr., and 35,000,000 gives 4 Cr. DecimalFormat applies only the last
        // group size, so 1,234,500,000,000 prints 123,450 Cr.
        val amountInCrores = amount / 10000000
        val df = DecimalFormat("#,##,##,##0")
        return df.format(amountInCrores) + " Cr."
    }

    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        val packageManager: PackageManager = context.packageManager
        try {
            // An absent package throws NameNotFoundException, which becomes false. On Android 11
            // and later, packages hidden by package visibility rules count as absent too.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Posts the default event.
     */
    fun postDefaultEvent() {
        // Every EventMessage subscriber on the default bus receives it with code 100.
        val eventMessage = EventMessage()
        eventMessage.code = 100
        EventBus.getDefault().post(eventMessage)
    }

    fun roundUp(number: Double): Double {
        return try {
            val df = DecimalFormat("#.##", java.text.DecimalFormatSymbols(Locale.US))
            df.roundingMode = RoundingMode.CEILING
            val rowSalesValue = df.format(number)
            rowSalesValue.toDouble()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0.0
        }
    }

}
