package com.dalrotra.smezone.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.internal.ads.jr
import com.google.android.gms.internal.ads.l10
import com.google.android.gms.internal.ads.la0
import com.google.android.gms.internal.ads.pm
import com.google.android.gms.internal.ads.sa0
import com.google.android.gms.internal.ads.ts
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.view.activity.SplashActivity
import ka.BodyTextUpdater
import o4.AdRequest
import o4.LoadAdError
import p5.Preconditions
import q4.AppOpenAd
import q4.b_2
import app.ui.PrefManager
import v4.c4_2
import v4.d4_2
import v4.g_2
import v4.k0_2
import v4.p_2
import v4.r_2
import java.util.Date

/**
 * Listens to both activity callbacks and the process lifecycle. It keeps the last started or
 * resumed activity and reports each load result through appOpenCallback.
 */
class AppOpenManager(private val application: SME) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Shared static listener for load results. While it is null, results are dropped.
         */
        @JvmField
        var appOpenCallback: BodyTextUpdater? = null
    }

    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd: Boolean = false

    /**
     * Registration happens on construction, so each instance adds its own callbacks and its own
     * onStart observer.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd(activity: Activity) {
        Log.e("AppOpenManager", "loadedActivityName : ${activity.javaClass.simpleName}")

        // A held ad is reported as loaded straight away and no new request is made.
        if (appOpenAd != null) {
            Log.e("AppOpenManager", "Ad loadAds isAdAvailable")
            appOpenCallback?.onAdLoaded()
            return
        }
        val request  = AdRequest.Builder().build()
        val activity1 = currentActivity
        if (activity1 != null) {
            val adUnitId = activity1.getString(R.string.appOpenId)
            val loadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e("AppOpenManager", "onAdFailedToLoad :  ${loadAdError.b} ")
                        appOpenCallback?.onAdNotLoaded()
                    }

                    override fun onAdLoaded(p0: AppOpenAd) {
                        val ad: AppOpenAd = p0
                        Log.e("AppOpenManager", "Ad was loaded.")
                        appOpenAd = ad
                        val loadTime = Date().time

                        appOpenCallback?.onAdLoaded()
                    }
                }
            // The load must start on the main thread; the precondition check rejects other
            // threads.
            Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.")
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
            jr.b(activity1)
            // Load on the background executor when both flags allow it, otherwise load directly.
            if (((ts.d.d() as Boolean)) && (((r_2.d.c.a(jr.B8) as Boolean)))) {
                la0.b.execute(b_2(activity1, adUnitId, request, loadCallback))
            } else {
                val adRequest = request.a
                val billingClientVersion = l10()

                try {
                    val adSize = d4_2.g()
                    val clientApi = p_2.f.b
                    val callback = g_2(clientApi, activity1, adSize, adUnitId, billingClientVersion).d(activity1, false) as k0_2?
                    if (callback != null) {
                        callback.B2(pm(loadCallback, adUnitId))
                        callback.j1(c4_2.a(activity1, adRequest))
                    }
                } catch (e: RemoteException) {
                    sa0.i("#007 Could not call remote method.", e)
                }
            }
        } else {
            // No activity has started yet, so this reports not loaded.
            Log.e("AppOpenManager", "Ad loadAds activity null")
            appOpenCallback?.onAdNotLoaded()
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

    override fun onActivityDestroyed(p0: Activity) {}

    /**
     * Runs each time the app comes to the foreground and counts opens in preferences. With
     * appOpenAdViewCount 3 and a stored count of 1, the count becomes 2 and nothing loads; the
     * next start makes it 3 and loads.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        var appOpenAdCount = PrefManager.getInstance(application).getInt("appOpenAdCount")
        val appOpenViewAdsCount = PrefManager.getInstance(application).getInt("appOpenAdViewCount")
        Log.e("AppOpenManager", "appOpenViewAdsCount ${appOpenViewAdsCount}")
        Log.e("AppOpenManager", "AddCount $appOpenAdCount")
        appOpenAdCount++
        Log.e("AppOpenManager", "AddCount ++ ${appOpenAdCount}")
        // Saved before the threshold check, so starts that do not load still count.
        PrefManager.getInstance(application).putInt(appOpenAdCount, "appOpenAdCount")
        if (appOpenAdCount >= appOpenViewAdsCount) {
            if (currentActivity != null) {
                if (currentActivity is SplashActivity) {
                    Log.e("AppOpenManager", "Ad loaded onStart of app manager")
                    loadAd(currentActivity!!)
                } else {
                    Log.e("AppOpenManager", "ignore as it is not from splash screen")

                }
                // Returning here skips onAdNotLoaded, even when the activity is not the splash
                // screen.
                return
            } else
                Log.e("AppOpenManager", "Ad loaded onStart of app manager failed")
        } else {
            Log.e("AppOpenManager", "count is less")
        }
        appOpenCallback?.onAdNotLoaded()
    }
}
