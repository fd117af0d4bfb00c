/*
 * Shows a news item's link in a WebView. The OnStockNewsModel comes from the "businessNewsData"
 * intent extra. A progress dialog is shown before the page loads, and PageWebViewClient dismisses
 * it when the page finishes. A banner ad appears only when the "bannerAd" preference is "1", and
 * the banner is resumed, paused and destroyed along with the activity. The back key shows an
 * interstitial when "interstitialAd" is "1".
 */
package com.dalrotra.smezone.view.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.ActivityStockNewsWebDetailsBinding
import app.ui2.BaseActivity
import app.ui2.StockNewsAdListener
import app.ui2.StockNewsClickListener
import app.ui2.StockNewsWebDetailsRetryListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.responseBean.OnStockNewsModel
import app.ads.AdHelper

class StockNewsWebDetailsActivity : BaseActivity() {
    val adHelper: AdHelper? get() = AdHelper.of(this)
    private val TAG = "StockNewsWebDetailsActivity"

    /**
     * Stays null unless the banner branch in onCreate runs, which is why each lifecycle method
     * checks it first.
     */
    var bannerAdView: AdView? = null

    lateinit var binding: ActivityStockNewsWebDetailsBinding
    var url = ""
    lateinit var stockNewsModel: OnStockNewsModel
    lateinit var isBannerAds: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStockNewsWebDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // On API 33 and higher the typed getSerializableExtra is used, with a cast on older
        // versions. Both ways throw when the extra is missing.
        stockNewsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("businessNewsData", OnStockNewsModel::class.java)!!

        } else {
            intent.getSerializableExtra("businessNewsData") as OnStockNewsModel

        }



        // link!! throws when link is null. An empty link skips the progress dialog and the WebView
        // setup.
        if (stockNewsModel.link!!.length > ZERO) {
            url = stockNewsModel.link.toString()

            // Only PageWebViewClient.onPageFinished dismisses this dialog.
            CommonUtils.showProgressDialog(this, getString(R.string.please_wait))
            try {
                val webSettings = binding.webView.settings
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webSettings.builtInZoomControls = true
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                binding.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
                binding.webView.webViewClient = PageWebViewClient(this)
                binding.webView.loadUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        isBannerAds = PrefManager.getInstance(this).getString("bannerAd")
        PrefManager.getInstance(this).getString("interstitialAd")
        // Only the exact string "1" shows the banner. Any other value hides the container.
        if (isBannerAds == "1") {
            AppUtils.show(binding.adContainerView)
            bannerAdView =
                CommonUtils.loadBannerAd(binding.adContainerView, this@StockNewsWebDetailsActivity)
            // The !! assumes loadBannerAd returned a view.
            bannerAdView!!.setAdListener(StockNewsAdListener(this))
        } else {
            AppUtils.hide(binding.adContainerView)

        }

        // When source is null, the stock_news string becomes the title.
        binding.includedBar.title.text = stockNewsModel.source ?: getString(R.string.stock_news)
        binding.includedBar.backLayout.visibility = View.VISIBLE
        binding.includedBar.backLayout.setOnClickListener(StockNewsClickListener(ZERO, this))
    }

    override fun onResume() {
        super.onResume()

        if (bannerAdView != null) {
            // Banner pause, resume and destroy follow the activity's own lifecycle calls.
            bannerAdView!!.resume()
        }
        // A new ad load with retry starts on every resume.
        AdHelper.loadAdWithRetry(this, StockNewsWebDetailsRetryListener(this))


    }
    override fun onBackPressed() {
        SME.logBackPress(this)
        if (PrefManager.getInstance(this).getString("interstitialAd") == "1") {
            AdHelper.showInterstitial(this)
        } else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    override fun onPause() {
        if (bannerAdView != null)
            bannerAdView!!.pause()
        super.onPause()

    }

    override fun onDestroy() {
        if (bannerAdView != null)
            // The banner is destroyed before super.onDestroy runs.
            bannerAdView!!.destroy()
        super.onDestroy()

    }



    /**
     * shouldOverrideUrlLoading loads each navigated URL into the same view, then returns the base
     * class result. A null url throws at url!!.
     */
    class PageWebViewClient(activity: Activity) :
        WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            view.loadUrl(url!!)

            return super.shouldOverrideUrlLoading(view, url)
        }


        /**
         * Runs for every finished page, not only the first, so dismissProgressDialog may be called
         * more than once.
         */
        override fun onPageFinished(view: WebView, url: String) {
            println("on finish")

            CommonUtils.dismissProgressDialog()

        }


    }

    companion object {
        private const val ZERO = 0

    }
}
