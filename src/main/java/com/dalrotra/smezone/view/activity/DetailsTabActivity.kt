/*
 * Shows one stock's details as eight tabs in a view pager. It reads the stock model from the
 * intent extras and hands it to the pager adapter. A banner ad loads only when the "bannerAd"
 * preference is "1", and the AdView is paused, resumed and destroyed along with the activity. The
 * activity registers on EventBus in onResume and unregisters in onPause, so onEvent runs only
 * while it is resumed. An event with code 100 starts another ad load with retry, and each tab
 * selection bumps a stored interstitial counter.
 */
package com.dalrotra.smezone.view.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import app.adapter.StocksPagerAdapter
import app.ads.AdHelper
import app.ui.CommonUtils
import app.ui.EventMessage
import app.ui.PrefManager
import app.ui.binding.TabPagerBinding
import app.ui2.BaseActivity
import app.ui2.DetailsAdLifecycle
import app.ui2.DetailsTabRetryListener
import app.ui2.TabTextBinder
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class DetailsTabActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    val adHelper: AdHelper? get() = AdHelper.of(this)
    companion object {

        private const val DEFAULT_CODE = 0
    }

    lateinit var binding: TabPagerBinding
    private var adView: AdView? = null


    /**
     * Stays null when the extras or the model's name are missing or empty, and is then set as the
     * header title unchanged.
     */
    private var stockName: String? = null
    private var lastTabPosition: Int = 0
    private var navigateOnTab = -1
    private var adCount: Int = 0
    private var stockModel: OnAllStocksModel? = null
    private val logTag = DetailsTabActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        if(PrefManager.getInstance(this).getString("bannerAd")=="1"){
            AppUtils.show(binding.adContainerView)
            adView = CommonUtils.loadBannerAd(binding.adContainerView,this)
            adView!!.setAdListener(DetailsAdLifecycle(this))
        }else{
            AppUtils.hide(binding.adContainerView)
        }

        if (intent.extras  != null) {
            // API 33 and up use the typed getSerializable; older versions use the deprecated
            // untyped one, whose cast throws if another type is stored under the key.
            stockModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getSerializable("stocksDetailsData") as OnAllStocksModel?
            }

            if (stockModel != null && stockModel?.name!=null && stockModel?.name!!.isNotEmpty()) {
                stockName = stockModel?.name
            }
        }
        binding.header.titleText.text = stockName
        binding.header.backButton.visibility = View.VISIBLE
        binding.header.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val titleList: MutableList<String> = ArrayList()
        val pageKeys: MutableList<String> = ArrayList()

        // pageKeys and titleList are filled in step, so index i in both describes the same tab;
        // keep their order matched.
        pageKeys.add("1")
        titleList.add(getString(R.string.overview))
        pageKeys.add("2")
        titleList.add(getString(R.string.option_news))
        pageKeys.add("3")
        titleList.add(getString(R.string.fundamentals))
        pageKeys.add("4")
        titleList.add(getString(R.string.financials))
        pageKeys.add("5")
        titleList.add(getString(R.string.shareholding))
        pageKeys.add("6")
        titleList.add(getString(R.string.mfholding))
        pageKeys.add("7")
        titleList.add(getString(R.string.insiders))
        pageKeys.add("8")
        titleList.add(getString(R.string.deals))

        // stockModel may still be null here, so the adapter receives the keys "1" to "8" with or
        // without a model.
        val stockPagerAdapter = StocksPagerAdapter(this, pageKeys,stockModel)
        binding.viewPager.adapter = stockPagerAdapter

        // attach() needs the adapter already set on the pager, so it must follow the line above;
        // TabTextBinder is the mediator's tab configuration strategy and receives titleList.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTextBinder(0, titleList)).attach()
        binding.tabLayout.addOnTabSelectedListener(this)
        val tab = binding.tabLayout.getTabAt(0)
        tab?.select()
    }

    /**
     * Delivered on the main thread, and only between the register call in onResume and the
     * unregister call in onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        Log.e(logTag, "Received event: ${event.code}")
        if (event.code == 100)  {
            AdHelper.loadAdWithRetry(this,DetailsTabRetryListener(this))
        }
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
        // Pairs with register in onResume; EventBus throws if an already registered subscriber
        // registers again, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this)

    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Inside apply the receiver is EventBus, so the activity has to be named as
        // this@DetailsTabActivity; the ad load starts before registration.
        EventBus.getDefault().apply {
            AdHelper.loadAdWithRetry(this@DetailsTabActivity,DetailsTabRetryListener(this@DetailsTabActivity))
            register(this@DetailsTabActivity)
        }

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Handle tab select
        lastTabPosition = tab?.position!!
        Log.e(logTag, "lastTabPosition : $lastTabPosition")
        navigateOnTab = 1
        // Read, incremented and written back: a stored count of 4 becomes 5 after this selection;
        // putInt takes the value first and the key second.
        adCount = PrefManager.getInstance(this).interstitialAdCount
        Log.e(logTag, "AddCount $adCount")
        adCount++
        Log.e(logTag, "AddCount ++ $adCount")
        PrefManager.getInstance(this).putInt(adCount, "interstitialAdCount")
        if (navigateOnTab == 1) {
            Log.e(logTag, "lastTabPosition navigate : $lastTabPosition")
            binding.viewPager.setCurrentItem(lastTabPosition)
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Logs the back press, then either calls AdHelper.showInterstitial and skips super, so the
     * activity is not finished here, or finishes normally when the "interstitialAd" preference is
     * not "1".
     */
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

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
