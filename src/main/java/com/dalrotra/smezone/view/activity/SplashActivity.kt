/*
 * Shows the splash layout and stops with an exception if the logo view is missing. It clears the
 * stored "type" unless the launch came from a notification. It then compares the stored
 * appOpenAdCount with appOpenAdViewCount. When the count has reached the view count minus one, an
 * ad callback is handed to AppOpenManager. Otherwise a main-thread coroutine runs
 * openAppAdsCoroutine, but only when the network is connected. navigateToMain starts MainActivity
 * as the root of a new task.
 */
package com.dalrotra.smezone.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.PrefManager
import app.ui2.BaseActivity
import app.ui2.SplashAdCallback
import app.ui2.openAppAdsCoroutine
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.ads.AppOpenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    val TAG = "SplashActivity"
    var appOpenManager: AppOpenManager? = null
    var  appOpenAdCount: Int? = 0
    var  appOpenAdViewCount: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar!!.hide()

        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Failing here, with the resource name in the message, stops at once instead of failing
        // later on a missing logo.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.idIvLogo) == null) {
            val resourceName = view.resources.getResourceName(R.id.idIvLogo)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as LinearLayout)
        // A null intent, or a missing or false "isFromNotification" extra, resets "type" to an
        // empty string.
        if (intent == null || !intent.getBooleanExtra("isFromNotification", false)) {
            PrefManager.getInstance(this).putString("type", "")
        }

        appOpenAdCount= PrefManager.getInstance(this).getInt("appOpenAdCount")
        Log.e(TAG, "intFullAdsCount $appOpenAdCount")
        appOpenAdViewCount=5
        // This stored value replaces the 5 set on the line before.
        appOpenAdViewCount= PrefManager.getInstance(this).getInt("appOpenAdViewCount")


        Log.e(TAG, "splash screen intFullAdsViewsCount $appOpenAdViewCount intFullAdsCount $appOpenAdCount")
        // For example, with a count of 4 and a view count of 5, 4 >= 4 takes the ad-callback
        // branch. A count of 3 takes the coroutine branch.
        if(appOpenAdCount!! >= (appOpenAdViewCount!! - 1)){


            appOpenManager= SME.appOpenManager
            // The callback is kept in a static field on AppOpenManager, not on this activity.
            AppOpenManager.appOpenCallback= SplashAdCallback(this)

        }else{

            CoroutineScope(Dispatchers.Main).launch {
                // If AppUtils.isNetworkConnected is false nothing navigates and the splash stays shown.
                if (AppUtils.isNetworkConnected(this@SplashActivity)) {
                    openAppAdsCoroutine(this@SplashActivity)
                }
            }

        }
    }

    companion object {
        fun navigateToMain(activity: SplashActivity) {
            activity.also {
                with(it) {
                    Intent(activity, MainActivity::class.java).apply {
                        // CLEAR_TASK with NEW_TASK drops the splash and any other activity in the
                        // task, so back from MainActivity does not return here.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }.also { intent ->
                        startActivity(intent)
                    }
                }
            }
        }
    }

}
