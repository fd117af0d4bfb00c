/*
 * Loads an app-open ad for the splash screen and reports the outcome through a shared static
 * callback. Activity lifecycle callbacks keep currentActivity pointing at the last started or
 * resumed activity. The process lifecycle observer runs onStart each time the app comes to the
 * foreground. onStart bumps a stored counter and, once the counter reaches a stored threshold
 * while the splash activity is current, calls loadAd, which reuses a cached ad or requests a new
 * one. Success goes to onAdsLoaded, while a failed load, a missing activity or a count below the
 * threshold goes to onShowAdComplete.
 */
package com.dalrotra.smezone.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.view.activity.SplashActivity
import app.ads.AppOpenCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ui.PrefManager

class AppOpenManager(private val application: SME) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance reports to the same listener, and while it is null the load
     * results are dropped without notice.
     */
    companion object {
        @JvmField
        var appOpenCallback: AppOpenCallback? = null
    }

    var currentActivity: Activity? = null
    var appOpenAd: AppOpenAd? = null
    var isLoadingAd: Boolean = false
    val isAdAvailable: Boolean
        get() = appOpenAd != null

    /**
     * Both registrations are needed: without the activity callbacks currentActivity stays null and
     * onStart never loads an ad.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * The activity argument is only logged; the ad request is built against currentActivity
     * instead.
     */
    fun loadAd(activity: Activity) {
        Log.e("AppOpenManager", "loadedActivityName : ${activity.javaClass.simpleName}")

        // A cached ad counts as loaded, so the caller hears onAdsLoaded and no new request is
        // made.
        if (appOpenAd != null) {
            Log.e("AppOpenManager", "Ad loadAds isAdAvailable")
            appOpenCallback?.onAdsLoaded()
            return
        }
        val request  = AdRequest.Builder().build()
        val current = currentActivity
        if (current != null) {
            val adUnitId = current.getString(R.string.appOpenId)
            val loadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    // A failed load is reported through onShowAdComplete, the same signal used
                    // when no ad is attempted at all.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e("AppOpenManager", "onAdFailedToLoad :  ${loadAdError.message} ")
                        appOpenCallback?.onShowAdComplete()
                    }

                    override fun onAdLoaded(ad: AppOpenAd) {
                        Log.e("AppOpenManager", "Ad was loaded.")
                        appOpenAd = ad

                        appOpenCallback?.onAdsLoaded()
                    }
                }
            AppOpenAd.load(current, adUnitId, request, loadCallback)
        } else {
            Log.e("AppOpenManager", "Ad loadAds activity null")
            appOpenCallback?.onShowAdComplete()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Example: a stored count of 2 and a threshold of 3 give 3 after the increment, which is
        // saved and then meets the threshold, so an ad load is tried.
        var appOpenAdCount = PrefManager.getInstance(application).getInt("appOpenAdCount")
        val appOpenViewAdsCount = PrefManager.getInstance(application).getInt("appOpenAdViewCount")
        Log.e("AppOpenManager", "appOpenViewAdsCount ${appOpenViewAdsCount}")
        Log.e("AppOpenManager", "AddCount $appOpenAdCount")
        appOpenAdCount++
        Log.e("AppOpenManager", "AddCount ++ ${appOpenAdCount}")
        PrefManager.getInstance(application).putInt(appOpenAdCount, "appOpenAdCount")
        if (appOpenAdCount >= appOpenViewAdsCount) {
            // Only SplashActivity triggers a load, and any other activity is skipped with just a
            // log line.
            if (currentActivity != null) {
                if (currentActivity is SplashActivity) {
                    Log.e("AppOpenManager", "Ad loaded onStart of app manager")
                    loadAd(currentActivity!!)
                } else {
                    Log.e("AppOpenManager", "ignore as it is not from splash screen")

                }
                // Returning here skips onShowAdComplete, even when the activity is not the splash
                // screen.
                return
            } else
                Log.e("AppOpenManager", "Ad loaded onStart of app manager failed")
        } else {
            Log.e("AppOpenManager", "count is less")
        }
        // Reached when the count is below the threshold or when no activity has been started or
        // resumed yet.
        appOpenCallback?.onShowAdComplete()
    }
}
