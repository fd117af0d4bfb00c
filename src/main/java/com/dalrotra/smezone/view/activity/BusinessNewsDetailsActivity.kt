/*
 * Shows one business news item passed in through the intent: its title, its details rendered as
 * HTML, an optional image and an optional source credit. onCreate inflates the layout by hand,
 * builds the binding from the views it finds, fills in the content and attaches the click
 * listeners. A banner ad is created only when the stored "bannerAd" preference is "1", and
 * onResume, onPause and onDestroy pass their calls on to that banner. A back press either calls
 * AdHelper.showInterstitial or finishes normally, depending on the "interstitialAd" preference.
 */
package com.dalrotra.smezone.view.activity

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.ActivityNewsDetailsBinding
import com.google.android.material.button.MaterialButton
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.responseBean.BusinessNewsModel
import app.ui.binding.HeaderBinding
import app.ads.AdHelper
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui2.BaseActivity
import app.ui2.BusinessNewsAdListener
import app.ui2.BusinessNewsClickListener
import app.ui2.BusinessNewsDetailsRetryListener
import app.common.BackOrYearlyClickListener

class BusinessNewsDetailsActivity : BaseActivity() {
    /**
     * A getter with no backing field, so AdHelper.of(this) runs again on every access.
     */
    val adHelper: AdHelper? get() = AdHelper.of(this)

    lateinit var binding: ActivityNewsDetailsBinding
    lateinit var businessNewsModel: BusinessNewsModel
    lateinit var isBannerAds: String
    var counter = DEFAULT_VALUE
    val logTag: String = BusinessNewsDetailsActivity::class.java.simpleName
    /**
     * Stays null unless the banner preference is "1", which is why every lifecycle call on it uses
     * a safe call.
     */
    var bannerAdView: AdView? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToRoot set to false, so the returned view is the
        // layout root that is later passed to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_news_details, null, false)
        // Looks up a child view of the inflated layout, failing when the layout lacks it
        fun findRequiredView(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Each lookup throws a NullPointerException naming the resource if the id is missing, so a
        // layout that lacks a view fails here in onCreate.
        val adContainerView = findRequiredView(R.id.adContainerView) as FrameLayout
        val header = HeaderBinding.bind(findRequiredView(R.id.header))
        val idBtnReadMore = findRequiredView(R.id.idBtnReadMore) as MaterialButton
        findRequiredView(R.id.idLLAds) as LinearLayout
        val idLLData = findRequiredView(R.id.idLLData) as LinearLayout
        val idLLPhotos = findRequiredView(R.id.idLLPhotos) as LinearLayout
        val idTvAuthor = findRequiredView(R.id.idTvAuthor) as TextView
        val idTvDesc = findRequiredView(R.id.idTvDesc) as TextView
        val idTvTitle = findRequiredView(R.id.idTvTitle) as TextView
        val ivNews = findRequiredView(R.id.ivNews) as ImageView
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order.
        binding = ActivityNewsDetailsBinding(
            root, adContainerView, header, idBtnReadMore, idLLData, idLLPhotos,
            idTvAuthor, idTvDesc, idTvTitle, ivNews
        )
        setContentView(root)
        supportActionBar?.hide()
        // If the extra is missing or has another type, as? gives null and !! throws, so the screen
        // cannot open without a BusinessNewsModel under "businessNewsData".
        businessNewsModel =
            (intent.getSerializableExtra("businessNewsData") as? BusinessNewsModel)!!
        binding.idTvTitle.text = businessNewsModel.title
        binding.idTvDesc.text = Html.fromHtml(businessNewsModel.details, Html.FROM_HTML_MODE_LEGACY)
        // Check if businessNewsModel.image is not null and its length is greater than 0
        if (!businessNewsModel.image.isNullOrEmpty()) {
            // Load the image using Glide
            Glide.with(this@BusinessNewsDetailsActivity)
                .load(businessNewsModel.image)
                .into(binding.ivNews)
            // Display the idLLPhotos LinearLayout
            binding.idLLPhotos.visibility = View.VISIBLE
        } else AppUtils.hide(binding.idLLPhotos)

        // When source is null or empty, the author view keeps whatever text the layout gives it.
        businessNewsModel.source?.let {
            if (it.isNotEmpty()) {
                binding.idTvAuthor.text = "Source credit:" + businessNewsModel.source
            }
        }

        binding.idBtnReadMore.setOnClickListener(BusinessNewsClickListener(0, this))
        // The flag is stored as a string, and only the exact value "1" shows the banner; any other
        // value, such as "0" or "true", hides the container.
        isBannerAds = PrefManager.getInstance(this).getString("bannerAd")
        var interstitialAdSetting =
            PrefManager.getInstance(this).getString("interstitialAd")
        if (isBannerAds == "1") {
            binding.adContainerView.visibility = View.VISIBLE
            bannerAdView = CommonUtils.loadBannerAd(binding.adContainerView, this)
            bannerAdView?.adListener = BusinessNewsAdListener(this)
        } else AppUtils.hide(binding.adContainerView)

        binding.header.headerTitle.text = getString(R.string.news_details)
        binding.header.backLayout.visibility = View.VISIBLE
        binding.header.backLayout.setOnClickListener(BackOrYearlyClickListener(1, this))

    }

    override fun onResume() {
        super.onResume()
        // Get the ad.
        AdHelper.loadAdWithRetry(this, BusinessNewsDetailsRetryListener(this))
        bannerAdView?.resume()
    }

    /**
     * When the interstitial setting is "1", super.onBackPressed is not called here, so leaving the
     * screen depends on what showInterstitial does.
     */
    override fun onBackPressed() {
        // Logged on every back press, before the interstitial setting decides what happens.
        SME.logBackPress(this)
        var interstitialAdSetting =
            PrefManager.getInstance(this).getString("interstitialAd")
        // The preference is read again on each press, so a change to it applies without recreating
        // the activity.
        if (interstitialAdSetting == "1") {
            AdHelper.showInterstitial(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still valid.
        bannerAdView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The banner is paused before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        bannerAdView?.pause()
        super.onPause()
    }

}
