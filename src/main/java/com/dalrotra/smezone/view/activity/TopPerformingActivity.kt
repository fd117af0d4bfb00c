/*
 * Shows a report page in a WebView under a header with a back button, with a progress dialog
 * covering the load until the WebView client dismisses it when the page finishes. The preference
 * strings "bannerAd" and "interstitialAd" switch ads on only when they equal "1". The banner
 * AdView created in onCreate follows the activity's lifecycle: it is paused, resumed and destroyed
 * there. Each onResume also starts a retried ad load, and a back press shows an interstitial
 * instead of leaving when that flag is set.
 */
package com.dalrotra.smezone.view.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME

import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.ActivityTopPerformingBinding
import app.ui2.BaseActivity
import app.ui2.TopPerformingAdListener
import app.ui2.TopPerformingClickListener
import app.ui2.TopPerformingRetryListener

import app.ads.AdHelper

import com.google.android.gms.ads.AdView

class TopPerformingActivity : BaseActivity() {
    /**
     * AdHelper.of(this) runs on every read of this property, because nothing stores the result.
     */
    val adHelper: AdHelper? get() = AdHelper.of(this)
    lateinit var binding: ActivityTopPerformingBinding
    private val logTag: String = "NAVActivity"

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var isBannerAds: String
    /**
     * Stays null unless the banner flag is "1", which is why each lifecycle method checks it
     * before use.
     */
    private var adView: AdView? = null
    private val pageUrl: String = "https://reports.example/hc/sipperformencereport.jsp?bid=YOUR_BID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopPerformingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The null-safe call skips hide() when there is no action bar.
        supportActionBar?.hide()

        binding.header.titleText.text = getString(R.string.top_performing_title)
        binding.header.backLayout.setVisibility(View.VISIBLE)
        binding.header.backLayout.setOnClickListener(TopPerformingClickListener(0, this))
        // Dismissed by NavWebViewClient.onPageFinished.
        CommonUtils.showProgressDialog(this, getString(R.string.please_wait))
        try {
            val webSettings: WebSettings = binding.idNavWebView.settings
            // JavaScript and DOM storage are needed for the page's scripts to run. The wide
            // viewport with overview mode first fits the page to the screen width, and the
            // built-in controls let the user zoom in.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.builtInZoomControls = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            binding.idNavWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding.idNavWebView.webViewClient = NavWebViewClient(this)
            binding.idNavWebView.loadUrl(pageUrl)
        } catch (e: Exception) {
            // The error is only printed, so the ad setup below still runs.
            e.printStackTrace()
        }

        isBannerAds = PrefManager.getInstance(this).getString("bannerAd")
        val interstitialAdFlag = PrefManager.getInstance(this).getString("interstitialAd")

        // This is a string comparison, so a missing flag or any value other than "1" hides the ad
        // container.
        if (isBannerAds == "1") {
            binding.adContainerView.visibility = View.VISIBLE // load ad only if 1
            adView = CommonUtils.loadBannerAd(binding.adContainerView, this)
            adView!!.setAdListener(TopPerformingAdListener(this))
        } else {
            AppUtils.hide(binding.adContainerView)
        }
    }

    /** Called when leaving the activity  */
    public override fun onPause() {
        if (adView != null) {
            adView!!.pause()
        }
        super.onPause()
    }

    /** Called when returning to the activity  */
    public override fun onResume() {
        super.onResume()
        if (adView != null) {
            adView!!.resume()
        }
        // Each return to the activity creates a new listener and starts another ad load attempt.
        val retryListener = TopPerformingRetryListener(this)
        AdHelper.loadAdWithRetry(this, retryListener)
    }

    /** Keeps navigation inside the WebView and hides the progress dialog once a page has loaded. */
    private class NavWebViewClient : WebViewClient {
        constructor(activity: Activity) : super()

        /**
         * Loads every followed link in this same WebView. A null url throws at the !! call.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            view.loadUrl(url!!)
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
        }

        /**
         * Runs after each page load, including later navigation inside the view, so the dismiss
         * call repeats.
         */
        override fun onPageFinished(view: WebView, url: String) {
            println("on finish")
            CommonUtils.dismissProgressDialog()
        }
    }

    override fun onBackPressed() {
        SME.logBackPress(this)

        val interstitialAdFlag = PrefManager.getInstance(this).getString("interstitialAd")
        // When the flag is "1", super.onBackPressed is not called here, so whether the activity
        // closes depends on AdHelper.showInterstitial.
        if (interstitialAdFlag == "1") {
            AdHelper.showInterstitial(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }

    /** Called before the activity is destroyed  */
    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy tears down the activity.
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy() // Call super last
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
