/*
 * Shows a web page in a WebView under a header with a back button, with a progress dialog that
 * stays up until a page finishes loading. onCreate configures the WebView, attaches
 * NavWebViewClient and loads navUrl, then shows a banner when the stored "bannerAd" flag is "1".
 * Each onResume asks AdHelper to load an ad with retries through NAVRetryListener. On back, the
 * "interstitialAd" flag decides between showing an interstitial and closing the screen.
 */
package com.dalrotra.smezone.view.activity

import app.ads.AdHelper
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
import app.ui.binding.ActivityNavBinding
import com.google.android.gms.ads.AdView
import app.ui2.BaseActivity
import app.ui2.NAVRetryListener
import app.ui2.NavAdListener
import app.ui2.NavClickHandler
import app.ui.CommonUtils
import app.ui.PrefManager

class NAVActivity : BaseActivity() {
    /**
     * AdHelper.of is called again on every access; the result is not stored.
     */
    val adHelper: AdHelper? get() = AdHelper.of(this)

    /**
     * Assigned in onCreate before any read, from the stored bannerAd flag.
     */
    lateinit var isBannerAds: String
    var adView: AdView? = null
    val logTag = "NAVActivity"
    val navUrl =
        "https://m.investwell.in/hc/newnav.jsp?bid=YOUR_BID&user=YOUR_USER&password=YOUR_PASSWORD&phone=android"
    lateinit var binding: ActivityNavBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar
        actionBar?.hide()
        binding.header.titleText.text = getString(R.string.nav_title)
        binding.header.backLayout.visibility = View.VISIBLE
        binding.header.backLayout.setOnClickListener(NavClickHandler(0, this))
        
        // Shown before loading starts; NavWebViewClient.onPageFinished dismisses it.
        CommonUtils.showProgressDialog(this, getString(R.string.please_wait))

        try {
            val webSettings: WebSettings = binding.idNavWebView.settings
            // JavaScript and DOM storage let scripted pages run. A wide viewport with overview
            // mode fits the page width to the screen.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.builtInZoomControls = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            binding.idNavWebView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            binding.idNavWebView.webViewClient = NavWebViewClient(this)
            binding.idNavWebView.loadUrl(navUrl)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val prefManager: PrefManager = PrefManager.getInstance(this)
        isBannerAds = prefManager.getString("bannerAd")
        prefManager.getString("interstitialAd")
        // Same rule as the main screen: only "1" shows the banner, and NavAdListener then handles
        // load results.
        if (isBannerAds == "1") {
            binding.adContainerView.visibility = View.VISIBLE
            adView =
                CommonUtils.loadBannerAd(binding.adContainerView, this)
            adView!!.setAdListener(NavAdListener(this))
        } else {
            AppUtils.hide(binding.adContainerView)
        }
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Runs on every resume, not only after creation, so each return to the screen starts a new
        // load attempt.
        AdHelper.loadAdWithRetry(this, NAVRetryListener(this))
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    /**
     * SME.logBackPress runs on every back press. When interstitials are enabled,
     * super.onBackPressed is skipped, so this method does not close the screen itself.
     */
    override fun onBackPressed() {
        SME.logBackPress(this)
        val prefManager: PrefManager = PrefManager.getInstance(this)
        val interstitialAdStatus = prefManager.getString("interstitialAd")
        if (interstitialAdStatus == "1") {
            AdHelper.showInterstitial(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Keeps link navigation inside this WebView and closes the progress dialog when a page
     * finishes.
     */
    class NavWebViewClient(activity: Activity) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            view.loadUrl(url!!)
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        override fun onPageFinished(view: WebView, url: String) {
            println("on finish")
            // Called for every finished page, so later navigations call dismiss again.
            CommonUtils.dismissProgressDialog()
        }
    }

    companion object {
        const val ZERO = 0
    }
}
