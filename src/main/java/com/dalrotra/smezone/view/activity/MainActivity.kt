/*
 * Hosts the bottom-navigation screen. onCreate hides the action bar, may ask for notification
 * permission, selects the home tab and shows a banner ad when the stored "bannerAd" flag is "1".
 * It then stores a hashed device id in CommonUtils.deviceId and, when online, starts a version
 * check whose LiveData result goes to VersionCheckCallback. Each onResume reloads the push-token
 * and device flags from PrefManager, posts DispatchRunnable after two seconds, and uses a stored
 * "type" value to open a matching fragment or activity. The adView created in loadBannerAd is
 * resumed, paused and destroyed along with the activity.
 */
package com.dalrotra.smezone.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.core.app.NotificationManagerCompat
import com.permissionx.guolindev.request.PermissionBuilder
import callbacks.RationaleHandler
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import app.ui.binding.BottomNavBinding
import com.permissionx.guolindev.PermissionX
import app.stock.fetch.AboutUsViewModel
import app.stock.fetch.VersionCheckFetch
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.VersionCheckResModel
import kotlinx.coroutines.launch
import handlers.PermissionDeniedHandler
import listeners.BottomNavItemSelectedListener
import listeners.PermissionSettingsHandler
import network.NotificationPermissionResultHandler
import app.dalnezo.NewsDashFragment
import com.google.android.gms.ads.AdView
import app.stocks.FiiDiiTabFragment
import app.stocks.HomeFragment
import app.stocks.MoreFragment
import app.stocks.ResultsFragment
import app.push.DispatchRunnable
import app.ui2.BaseActivity
import app.ui2.VersionCheckCallback
import app.ui.CommonUtils
import app.ui.PrefManager
import com.permissionx.guolindev.callback.RequestCallback
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class MainActivity : BaseActivity() {

    /**
     * Created on first access, so the ViewModelProvider lookup happens only when onCreate reaches
     * the version check; the provider keeps one instance for this activity across configuration
     * changes.
     */
    val viewModel: AboutUsViewModel by lazy {
        ViewModelProvider(this).get(AboutUsViewModel::class.java)
    }
    /**
     * Holds the pending screen type read in onResume; the stored value is cleared right after
     * reading, so each type is acted on once.
     */
    var notificationType: String? = "1"
    /**
     * "1" enables the banner; any other value, including an empty one, hides the ad container.
     */
    var bannerAdStatus = "0"
    val logTag = "MainActivity"
    var adView: AdView? = null
    var pushToken = ""
    var appVersionCode = 0
    lateinit var binding: BottomNavBinding
    var deviceAdded = false
    var oldPushToken = ""
    /**
     * Stays -1 until updateInterstitialAdCount loads the persisted count into it.
     */
    var interstitialAdCount = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar?.hide()
        // false picks the short PermissionX flow, with no rationale dialog and
        // PermissionSettingsHandler as the result callback.
        requestNotificationPermission(false)

        binding.bottomNav.setOnItemSelectedListener(
            BottomNavItemSelectedListener(
                this
            )
        )

        // Set after the listener is attached, so the listener receives this initial selection.
        binding.bottomNav.setSelectedItemId(R.id.menu_home)

        val prefManager: PrefManager = PrefManager.getInstance(this)
        bannerAdStatus = prefManager.getString("bannerAd")
        prefManager.getString("interstitialAd")

        // Must run after bannerAdStatus is read above, because loadBannerAd decides from it.
        loadBannerAd()

        // Device id: upper-case MD5 hex of ANDROID_ID
        var androidId: String = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Stays empty if MD5 is unavailable, and then the device id is empty as well.
        var md5AndroidId = ""
        try {
            val digest: MessageDigest = MessageDigest.getInstance("MD5")
            digest.update(androidId.toByteArray(Charsets.UTF_8))
            val messageDigest: ByteArray = digest.digest()
            val hexString: StringBuffer = StringBuffer()
            for (i in messageDigest) {
                // Masking with 0xFF turns the signed byte into 0..255, e.g. byte -1 becomes 255
                // and prints "ff" rather than "ffffffff".
                var h: String = Integer.toHexString(0xFF and i.toInt())
                // Pads one-digit values such as 0x0a ("a") to "0a", so each byte adds exactly two
                // characters: 32 for the 16-byte digest.
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            md5AndroidId = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        androidId = md5AndroidId
        androidId = androidId.uppercase(Locale.getDefault())
        Log.e(logTag,"AndroidDeviceId--$androidId")
        // Kept in CommonUtils so other code can read the device id without recomputing it.
        CommonUtils.deviceId = androidId

        var packageInfo: PackageInfo? = null
        try {
            packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        appVersionCode = packageInfo!!.versionCode

        // The version check runs only when AppUtils.isNetworkConnected(this) is true.
        if (AppUtils.isNetworkConnected(this)) {
            // Runs the version check in the view model scope and observes its result
            val liveData = MutableLiveData<ApiResult<VersionCheckResModel>>()
            // The block builds a VersionCheckFetch around liveData and invokes it, so its
            // ApiResult arrives in liveData; it is launched with the view model's own coroutine
            // context.
            viewModel.launch(
                viewModel.coroutineContext,
                block = { VersionCheckFetch(liveData, this@MainActivity, CommonUtils.DEFAULT_PREFIX)() }
            )
            // With this activity as owner, results are delivered only while the activity is at
            // least started, and the observer is removed on destroy.
            liveData.observe(this, Observer(VersionCheckCallback(this)))
        }
    }

    /**
     * Does nothing when notifications are already enabled, when SME.skipPrompt is set, or below
     * Android 13, where POST_NOTIFICATIONS is not a runtime permission. With isFirstRequest true,
     * it explains the reason before asking, registers PermissionDeniedHandler for the
     * forward-to-settings case and reports to NotificationPermissionResultHandler. Otherwise it
     * asks directly.
     */
    fun requestNotificationPermission(isFirstRequest: Boolean) {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        val areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled()

        if (!areNotificationsEnabled) {
            if (!SME.skipPrompt && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissionRequest: PermissionBuilder
                val permissionRequestHandler: RequestCallback

                if (isFirstRequest) {
                    permissionRequest =
                        PermissionX.init(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
                    permissionRequest.explainReasonBeforeRequest()
                    permissionRequest.onExplainRequestReason(RationaleHandler())
                    permissionRequest.onForwardToSettings(PermissionDeniedHandler())
                    permissionRequestHandler = NotificationPermissionResultHandler()
                } else {
                    permissionRequest =
                        PermissionX.init(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
                    permissionRequestHandler = PermissionSettingsHandler(this)
                }

                // The builder is only configured above; the system request starts with this call.
                permissionRequest.request(permissionRequestHandler)
            }
        }
    }

    /**
     * Shows the container up front only when bannerAdStatus is "1". The listener shows it again
     * once the ad loads and hides it if loading fails, so a failed ad leaves no empty space.
     * binding must already be set.
     */
    fun loadBannerAd() {
        if (bannerAdStatus == "1") {
            binding.adContainerView.visibility = View.VISIBLE
            // Storing the view here lets onResume, onPause and onDestroy drive the ad's lifecycle.
            adView = CommonUtils.loadBannerAd(binding.adContainerView, this)
            adView!!.setAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdLoaded() {
                    AppUtils.show(binding.adContainerView)
                }

                override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
                    AppUtils.hide(binding.adContainerView)
                }
            })
        } else {
            AppUtils.hide(binding.adContainerView)
        }
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Preferences are read again on every resume, so values written while the activity was in
        // the background are picked up.
        val prefManager: PrefManager = PrefManager.getInstance(this)
        oldPushToken = prefManager.getString("old_push_token")
        // deviceAdd is read directly from the "StockTipsSharedPref" file rather than through
        // PrefManager.getString, and it is false when the key is absent.
        deviceAdded = prefManager.context.getSharedPreferences("StockTipsSharedPref", Context.MODE_PRIVATE)
            .getBoolean("deviceAdd", false)
        pushToken = prefManager.getString("pushToken")
        val handler = Handler(Looper.getMainLooper())
        // Runs DispatchRunnable with code 3 on the main thread 2000 ms after each resume.
        handler.postDelayed(DispatchRunnable(3, this), 2000)
        notificationType = prefManager.getString("type")

        Log.e("TAG", " type : " + notificationType)
        // A null or empty type means nothing is pending. Any other value is cleared at once, so
        // the next resume does not repeat it. "1" to "6" open home, results, news,
        // TopPerformingActivity, NAVActivity and FiiDiiTabFragment; other values are cleared and
        // ignored.
        if (!notificationType.isNullOrEmpty()) {
            prefManager.putString("type", "")

            if (notificationType.equals(
                    "1", true
                )
            ) {
                // Each branch raises the stored interstitial counter before it navigates.
                updateInterstitialAdCount(this)
                CommonUtils.showFragment(
                    HomeFragment(), this,
                    "home_fragment"
                )
            } else if (notificationType.equals(
                    "2", true
                )
            ) {
                updateInterstitialAdCount(this)
                CommonUtils.showFragment(
                    ResultsFragment(), this,
                    "results_fragment"
                )
            } else if (notificationType.equals(
                    "3", true
                )
            ) {
                updateInterstitialAdCount(this)
                CommonUtils.showFragment(
                    NewsDashFragment(), this,
                    "news_fragment"
                )
            } else if (notificationType.equals(
                    "4", true
                )
            ) {
                updateInterstitialAdCount(this)
                val i = Intent(this, TopPerformingActivity::class.java)
                AppUtils.startActivity(this, i)
            } else if (notificationType.equals(
                    "5", true
                )
            ) {
                updateInterstitialAdCount(this)
                val i = Intent(this, NAVActivity::class.java)
                AppUtils.startActivity(this, i)
            } else if (notificationType.equals(
                    "6", true
                )
            ) {
                updateInterstitialAdCount(this)
                CommonUtils.showFragment(
                    FiiDiiTabFragment(), this,
                    "fii_dii_fragment"
                )
            }
        }
    }

    override fun onBackPressed() {
        // On any of the five tab fragments, back closes the activity instead of popping the back
        // stack; other fragments in frame_layout get the default handling.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment is HomeFragment || fragment is FiiDiiTabFragment ||
            fragment is ResultsFragment || fragment is NewsDashFragment ||
            fragment is MoreFragment
        ) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy, the reverse
        // of onResume, where it resumes after super.
        adView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    companion object {
        const val ZERO = 0

        /**
         * Reads the persisted count into the activity field, adds one and writes it back. For
         * example, a stored 4 becomes 5 in both the field and "interstitialAdCount".
         */
        fun updateInterstitialAdCount(context: MainActivity) {
            val prefManager: PrefManager = PrefManager.getInstance(context)
            context.interstitialAdCount = prefManager.interstitialAdCount
            Log.e(context.logTag, "AddCount ${context.interstitialAdCount}")
            context.interstitialAdCount += 1
            Log.e(context.logTag, "AddCount ++ ${context.interstitialAdCount}")
            prefManager.putInt(context.interstitialAdCount, "interstitialAdCount")
        }
    }
}
