/*
 * About-us screen that sets up a header, feedback and rating actions, an optional banner ad and a
 * list of apps loaded through a view model. Ad display is driven by preference strings, where "1"
 * turns a banner or interstitial on. When an app row is chosen, onAppSelected either launches the
 * installed app or opens its store link. The banner view is paused, resumed and destroyed
 * alongside the activity's lifecycle.
 */
package com.dalrotra.smezone.view.activity

import app.adapter.AppListAdapter
import app.ads.AdHelper
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.responseBean.AboutUsModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.ActivityAboutUsBinding
import app.ui2.AboutUsAdListener
import app.ui2.AboutUsResponseHandler
import app.ui2.AboutUsRetryListener
import app.ui2.ActionClickListener
import app.ui2.BaseActivity
import app.ui2.FeedbackClickListener
import app.ui2.OptionClickListener
import app.ui2.PeriodClickListener
import app.stock.fetch.AboutUsViewModel

class AboutUsActivity : BaseActivity(), AppListAdapter.OnAppSelectedListener {
    /**
     * Computed on every access rather than stored.
     */
    val adHelper: AdHelper? get() = AdHelper.of(this)
    val TAG = "AboutUsActivity"
    lateinit var binding: ActivityAboutUsBinding
    /**
     * Created lazily on first use, which is the fetch in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AboutUsViewModel::class.java] }
    private var adView: AdView? = null
    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var isBannerAds: String

    override fun onAppSelected(position: Int, data: List<Any?>) {
        // A null entry at this position skips the whole block.
        val model = data[position] as AboutUsModel.AppsInfoModel?
        model?.let {
            SME.logEvent(this, it.appName, "app_info", "app_click")
            val packageName = it.packageName
            val appId = it.appId
            // Entries with this id are only opened through their store link
            if (appId.equals("-100", false)) {
                val playStoreLink = it.playStoreLink
                if (!playStoreLink.isNullOrEmpty()) {
                    CommonUtils.openUrl(this, playStoreLink)
                }
            } else if (packageName != null && CommonUtils.isPackageInstalled(this, packageName)) {
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    AppUtils.startActivity(this, launchIntent)
                }
            } else {
                // A null link returns; an empty one still reaches openUrl.
                val playStoreLink = it.playStoreLink ?: return
                CommonUtils.openUrl(this, playStoreLink)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any header view is touched.
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.header.tvTitle.text = getString(R.string.about_us)
        binding.header.ivBack.visibility = View.VISIBLE
        binding.header.ivIcon.visibility = View.VISIBLE

        binding.header.ivIcon.setOnClickListener(ActionClickListener(0, this))
        binding.header.ivBack.setOnClickListener(OptionClickListener(0, this))

        SME.logEvent(this, getString(R.string.app_name), "AboutUsVisit", "AboutUsVisit")

        binding.idTvSendFeedback.setOnClickListener(FeedbackClickListener(0, this))
        binding.idTvRating.setOnClickListener(PeriodClickListener(0, this))

        isBannerAds = PrefManager.getInstance(this).getString("bannerAd")
        PrefManager.getInstance(this).getString("interstitialAd")
        // Any value other than "1", including an empty one, hides the container.
        if (isBannerAds == "1") {
            binding.adContainerView.visibility = View.VISIBLE
            adView = CommonUtils.loadBannerAd(binding.adContainerView, this)
            // The listener is attached after loadBannerAd returns, so it applies to the view it
            // produced.
            adView?.adListener = AboutUsAdListener(this)
        } else {
            AppUtils.hide(binding.adContainerView)
        }

        // Without a network connection no fetch is started, and any open progress dialog is
        // dismissed.
        if (!AppUtils.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // Observing with this activity ties the observer to its lifecycle, so responses stop
            // being delivered once it is destroyed.
            viewModel.fetchAboutUsData(this, CommonUtils.DEFAULT_PREFIX)
                .observe(this, ObserverAdapter(AboutUsResponseHandler(this)))
        }
    }

    public override fun onResume() {
        super.onResume()
        // Restarts the banner paused in onPause; a null view means no banner was loaded.
        adView?.resume()

        AdHelper.loadAdWithRetry(this, AboutUsRetryListener(this))
    }

    override fun onBackPressed() {
        SME.logBackPress(this)
        val interstitialAd = PrefManager.getInstance(this).getString("interstitialAd")
        // When interstitials are on, super.onBackPressed is not called on this path.
        if (interstitialAd == "1") {
            AdHelper.showInterstitial(this)
        } else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    public override fun onDestroy() {
        // The banner is destroyed before the activity finishes its own teardown.
        adView?.destroy()
        super.onDestroy()
    }

    public override fun onPause() {
        // The banner is paused before the activity itself pauses.
        adView?.pause()
        super.onPause()
    }
}
