/*
 * Shows a feedback form under a header with a back button, and SubmitClickHandler handles the
 * submit button. A banner ad loads only when the "bannerAd" preference is "1", and its AdView
 * follows the activity's pause, resume and destroy. Every onResume starts an ad load with retry.
 * Back presses go to AdHelper.showInterstitial instead of finishing when the "interstitialAd"
 * preference is "1".
 */
package com.dalrotra.smezone.view.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ads.AdHelper
import app.stock.fetch.AboutUsViewModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.ActivityFeedbackBinding
import app.ui2.BaseActivity
import app.ui2.FeedbackAdLifecycle
import app.ui2.FeedbackRetryListener
import app.ui2.SubmitClickHandler
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME

class FeedbackActivity : BaseActivity() {
    val adHelper: AdHelper? get() = AdHelper.of(this)
    lateinit var binding: ActivityFeedbackBinding
    val logTag = FeedbackActivity::class.java.simpleName

    companion object {

        private const val DEFAULT_CODE = 0
    }

    private var adView: AdView? = null
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var isBannerAds: String
    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    val viewModel: AboutUsViewModel by lazy {
        ViewModelProvider(this)[AboutUsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        binding.header.titleText.text = (getString(R.string.feedback_title))
        binding.header.backButton.visibility = View.VISIBLE
        binding.header.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.btnSubmit.setOnClickListener(SubmitClickHandler(0, this))

        isBannerAds = PrefManager.getInstance(this).getString("bannerAd")
        val interstitialAdFlag = PrefManager.getInstance(this).getString("interstitialAd")

        if (isBannerAds == "1") {
            binding.adContainerView.visibility = View.VISIBLE
            adView = CommonUtils.loadBannerAd(binding.adContainerView, this)
            adView?.setAdListener(FeedbackAdLifecycle(this))
        } else {
            AppUtils.hide(binding.adContainerView)
        }
    }




    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Runs on every resume, not only the first, so returning to the screen starts another
        // load.
        AdHelper.loadAdWithRetry(this,FeedbackRetryListener(this))

    }


    override fun onBackPressed() {
        SME.logBackPress(this)

        if(PrefManager.getInstance(this).getString("interstitialAd")==("1")){
            AdHelper.showInterstitial(this)
        }else{
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

}
