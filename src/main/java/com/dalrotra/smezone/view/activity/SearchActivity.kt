/*
 * Runs a stock search screen. Each change of the query text resets paging and calls searchStocks.
 * When the network is up, searchStocks asks the view model for one page of results and observes
 * the returned LiveData with a SearchResultHandler. Picking a result adds one to a stored
 * interstitial counter, then opens DetailsTabActivity for that stock and closes this screen. On
 * resume an ad is loaded, and the back key shows an interstitial when the "interstitialAd"
 * preference is "1".
 */
package com.dalrotra.smezone.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SearchResultAdapter
import app.stock.fetch.StockDetailsViewModel
import app.ui.PrefManager
import app.ui.binding.SearchListBinding
import app.ui2.BaseActivity
import app.ui2.ClickRouter
import app.ui2.SearchActivityRetryListener
import app.ui2.SearchResultHandler
import app.ui2.SearchScrollListener
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import com.dalrotra.smezone.utils.SearchEditText
import app.ads.AdHelper

class SearchActivity : BaseActivity(), SearchResultAdapter.SearchDataListener {
    /**
     * A getter, so AdHelper.of(this) runs again on every access.
     */
    val adHelper: AdHelper? get() = AdHelper.of(this)
    lateinit var binding: SearchListBinding
    /**
     * Both flags are set back to false whenever the query text changes.
     */
    var isLoading=false
    var isNewSearch=false

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var searchAdapter:SearchResultAdapter
    val TAG = "SearchActivity"
    /**
     * Lazy, so the ViewModelProvider lookup waits until searchStocks first needs it.
     */
    private val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this).get(
            StockDetailsViewModel::class.java)
    }
    var adCount=0
    var searchDataModel: OnSearchDataModel?=null
    /**
     * Page number sent with each request. It restarts at 1 for a new query.
     */
    var page = 1
    val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()


        binding.searchInput.listener=object: SearchEditText.Listener {
            override fun onQueryChanged(query: String) {
                // A new query always starts a non-paginated request for page 1.
                page=1
                isLoading=false
                isNewSearch=false
                searchStocks(false, query)

            }
            override fun onClear() {

            }
        }
        binding.cancelLayout.setOnClickListener(ClickRouter(0, this))
    }

    companion object {
        private const val ZERO = 0
    }

        /**
         * page and pageSize go out as strings, for example "1" and "10", with a fixed "en"
         * language. Each call adds a new observer on the LiveData it gets back.
         */
        fun searchStocks(isPagination:Boolean,query: String?) {
            // When AppUtils.isNetworkConnected is false no request is made; the check_connection text is passed to
            // AppUtils.showToast instead.
            if (AppUtils.isNetworkConnected(this)){
                val searchLiveData = viewModel.searchData(
                    this,
                    query,
                    page.toString(),
                    pageSize.toString(),
                    "en"
                )

                // The observer is bound to this activity's lifecycle, and the handler is told
                // whether the request is paginated.
                searchLiveData.observe(
                    this,
                    ObserverAdapter(SearchResultHandler(this,isPagination))
                )
            }else{
                val message = getString(R.string.check_connection)
                AppUtils.showToast(this, message)
                // A paginated call that cannot go out lowers page by one, for example 3 to 2, and
                // clears isNewSearch. A non-paginated call leaves page as it is.
                if (isPagination) {
                    isNewSearch = false
                    page--
                }

            }
        }

        fun setupRecyclerView() {
            // Vertical and not reversed. The same layout manager is passed to
            // SearchScrollListener.
            linearLayoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
            searchAdapter= SearchResultAdapter(this,this)
            binding.list.layoutManager=linearLayoutManager
            binding.list.adapter=searchAdapter
            binding.list.addOnScrollListener(
                SearchScrollListener(this,
                    linearLayoutManager)
            )
        }

    /**
     * The stored counter is raised even when searchDataModel is null. For example, a stored 2 is
     * written back as 3.
     */
    override fun onSearchDataSelected(searchDataModel: OnSearchDataModel?) {

        this.searchDataModel=searchDataModel

        adCount = PrefManager.getInstance(this).interstitialAdCount
        Log.e(TAG, "AddCount $adCount")
        adCount++
        Log.e(TAG, "AddCount ++ $adCount")
        PrefManager.getInstance(this).putInt(adCount, "interstitialAdCount")
        // Only a non-null selection navigates. Its name fills both sectorName and name.
        searchDataModel?.let {

            var allStocksModel=OnAllStocksModel()
            allStocksModel.sectorName=it.name
            allStocksModel.name=it.name
            allStocksModel.securityID=it.id
            allStocksModel.slug=it.slug
            val intent= Intent(this, DetailsTabActivity::class.java).putExtra("stocksDetailsData", allStocksModel)
            startActivity(intent)
            // finish removes the search screen, so back from the details screen does not return
            // here.
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        AdHelper.loadAdWithRetry(this,SearchActivityRetryListener(this))

    }
    override fun onBackPressed() {
        SME.logBackPress(this)
        // In this branch super.onBackPressed is not called, so closing the screen is left to
        // AdHelper.showInterstitial.
        if (PrefManager.getInstance(this).getString("interstitialAd") == "1") {
            AdHelper.showInterstitial(this)
        } else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }

    }
}
