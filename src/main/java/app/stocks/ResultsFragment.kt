/*
 * Shows a paged list of SME results in a RecyclerView and opens a stock details screen when a row
 * is tapped. onViewCreated builds the adapter and scroll listener, then loadResults asks
 * StockDetailsViewModel for page 1 and feeds each status it emits into the list, a progress dialog
 * or the log. Scrolling near the end bumps page, sets isLoading and calls loadResults with
 * isReload true, which appends rows and a placeholder loader row. The scroll listener and the
 * observer share page, isLoading and isEndReached. Tapping a row bumps a stored interstitial
 * counter and starts DetailsTabActivity.
 */
package app.stocks

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ResultsAdapter
import app.ads.AdAdapter
import app.repository.ResultStatus
import app.pagination.PaginationScrollListener
import app.ui.ActionClickListener
import app.ui.CommonUtils
import app.ui.PrefManager
import app.stock.fetch.StockDetailsViewModel
import app.ui.binding.ResultsBinding
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnResultsModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity

class ResultsFragment : Fragment(), ResultsAdapter.ResultListener {

    /**
     * Set in onCreateView, and every other method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: ResultsBinding
    /**
     * Points at the inner results adapter even when the RecyclerView holds the AdAdapter wrapper,
     * so rows and the loader row are edited through this reference.
     */
    var adapter: ResultsAdapter? = null

    val logTag = ResultsFragment::class.java.simpleName
    var selectedResult: OnResultsModel? = null
    /**
     * Once true, the scroll listener's isLastPage reports true.
     */
    var isEndReached: Boolean = false
    /**
     * Set just before a load-more request and cleared when that request succeeds or fails, so the
     * scroll listener sees whether a page is in flight.
     */
    var isLoading = false
    /**
     * One-based page number sent to the API; it is incremented before a load-more request and
     * decremented again when that request fails, so the next scroll asks for the same page.
     */
    var page = 1
    var pageSize = 10
    /**
     * Passed unchanged as the period argument of getSmeResults.
     */
    var priceChangePeriodType = "1"
    var selectionState = -1
    var adCount = 0

    /**
     * Created on first access and scoped to this fragment.
     */
    val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_results, container, false)
        binding = ResultsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        // A first load, which shows the progress dialog and builds a fresh adapter when data
        // arrives.
        loadResults(false)
        binding.header.idTvTitle.text = getString(R.string.results)
        binding.idTvYoy.setOnClickListener(TabClickListener(1, this))
        val actionListener = ActionClickListener(this, 2)
        binding.idTvHoH.setOnClickListener(actionListener)
    }

    fun loadResults(isReload: Boolean) {
        // With no connection, a load-more call undoes its page increment and clears isLoading so a
        // later scroll can ask again, while a first load just returns after the toast.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            if (isReload) {
                isLoading = false
                page--
            }
            return
        }
        // Both values are captured as strings when loadResults is called, so the request uses the
        // page number of that moment.
        val priceChangePeriodType = priceChangePeriodType
        val page = page.toString()
        // The observer is bound to the fragment view's lifecycle.
        viewModel.getSmeResults(requireActivity(), priceChangePeriodType, page, pageSize.toString())
            .observe(viewLifecycleOwner) { apiResult ->
                when (apiResult.status) {
                    // Only a first load blocks the screen with a dialog; a load-more relies on the
                    // loader row instead.
                    ResultStatus.LOADING -> if (!isReload) {
                        CommonUtils.showProgressDialog(requireActivity(), getString(R.string.please_wait))
                    }

                    ResultStatus.ERROR -> {
                        CommonUtils.dismissProgressDialog()
                        if (!isReload) {
                            AppUtils.hide(binding.idRvNewsData)
                        } else {
                            // The loader row stays, and the next scroll asks for the same page.
                            isLoading = false
                            this@ResultsFragment.page--
                        }
                        Log.e(logTag, "OnGoing ERROR: " + apiResult.message)
                    }

                    ResultStatus.ERROR -> {
                        CommonUtils.dismissProgressDialog()
                        if (!isReload) {
                            AppUtils.hide(binding.idRvNewsData)
                        } else {
                            // The loader row stays, and the next scroll asks for the same page.
                            isLoading = false
                            this@ResultsFragment.page--
                        }
                        Log.e(logTag, "OnGoing ERROR: " + apiResult.message)
                    }

                    ResultStatus.SUCCESS -> {
                        CommonUtils.dismissProgressDialog()
                        val results = apiResult.data
                        Log.e(logTag, "onGoingList : " + Gson().toJson(results))

                        if (results != null && results.size > 0) {
                            binding.idRvNewsData.visibility = View.VISIBLE
                            if (isReload) {
                                // The placeholder loader row goes first, so the new rows follow
                                // the existing ones directly.
                                adapter?.removeLoader()
                                isLoading = false

                                if (results.size > 0) {
                                    adapter?.addResults(results, false)

                                    // A page shorter than 10 rows is taken as the last one; the
                                    // check uses the literal 10 rather than pageSize.
                                    if (results.size < 10) {
                                        isEndReached = true
                                    } else {
                                        // Item count divided by 10 must not exceed pageSize: with
                                        // 20 items, 20 / 10 = 2 is at most 10, so a loader row is
                                        // added, while from 110 items on, 110 / 10 = 11 marks the
                                        // list as ended.
                                        if ((adapter?.getItemCount() ?: 0) / 10 <= pageSize) {
                                            // Append an empty item that the adapter shows as the loading row
                                            adapter?.let {
                                                it.showLoader = true
                                                it.items!!.add(OnResultsModel())
                                                it.notifyItemInserted(it.items!!.size - 1)
                                            }
                                        } else {
                                            isEndReached = true
                                        }
                                    }
                                }
                            } else {
                                if (results.size > 0) {
                                    Log.e(logTag, "no reload")

                                    // A first load rebuilds the adapter and adds another scroll
                                    // listener before the rows are added with true as the second
                                    // argument.
                                    setupRecyclerView()
                                    adapter?.addResults(results, true)

                                    if (results.size < 10) {
                                        isEndReached = true
                                    } else {
                                        if ((adapter?.getItemCount() ?: 0) / 10 <= pageSize) {
                                            // Append an empty item that the adapter shows as the loading row
                                            adapter?.let {
                                                it.showLoader = true
                                                it.items!!.add(OnResultsModel())
                                                it.notifyItemInserted(it.items!!.size - 1)
                                            }
                                        } else {
                                            isEndReached = true
                                        }
                                    }
                                }
                            }
                        } else {
                            // Nothing came back. A reload only drops its loader row, while a first
                            // load passes the list view to AppUtils.hide.
                            if (isReload) {
                                // Only the loader row is dropped; isLoading stays as it is here.
                                adapter?.removeLoader()
                            } else {
                                AppUtils.hide(binding.idRvNewsData)
                                Log.e(logTag, "No Data found")
                            }
                        }
                    }
                }
            }
    }

    /**
     * Swaps background tint and text colour between colorText and colorWhite, so a selected view
     * is the inverse of an unselected one.
     */
    fun highlightView(view: TextView, select: Boolean) {
        var newView = view
        var textColor: Int

        if (select) {
            // Set background color to colorText and text color to colorWhite for selected state
            newView.backgroundTintList = ColorStateList.valueOf(requireActivity().getColor(R.color.colorText))
            textColor = ContextCompat.getColor(requireActivity(), R.color.colorWhite)
        } else {
            // Set background color to colorWhite and text color to colorText for non-selected state
            newView.backgroundTintList = ColorStateList.valueOf(requireActivity().getColor(R.color.colorWhite))
            textColor = ContextCompat.getColor(requireActivity(), R.color.colorText)
        }
        newView.setTextColor(textColor)
    }

    /**
     * Creates a fresh ResultsAdapter and LinearLayoutManager on each call, replacing whatever the
     * RecyclerView held before.
     */
    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        adapter = ResultsAdapter(requireActivity(), this)
        binding.idRvNewsData.layoutManager = layoutManager
        binding.idRvNewsData.adapter = adapter
        // When the stored "nativeAd" preference is "1", the RecyclerView shows an AdAdapter built
        // around the results adapter, with CommonUtils.retryCount as its retry count.
        if ((PrefManager.getInstance(requireActivity()).getString("nativeAd")) == "1") {
            var adAdapter: AdAdapter =
                AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(getString(R.string.nativeId), adapter!!).setRetryCount(CommonUtils.retryCount).build()
            binding.idRvNewsData.adapter = adAdapter
        }
        // Each call adds a listener without removing earlier ones.
        binding.idRvNewsData.addOnScrollListener(object :
            PaginationScrollListener(layoutManager!!) {
            override fun loadMoreItems() {
                Log.e(logTag, "loadMoreItems")
                // The fragment field is set and the page advanced before the request, so isLoading
                // reads true while it is pending.
                this@ResultsFragment.isLoading = true
                page++
                loadResults(true)
            }

            // Reflects isEndReached, which the observer sets on a short page or a long list.
            override fun isLastPage(): Boolean {
                return isEndReached
            }

            override val isLoading: Boolean
                get() = this@ResultsFragment.isLoading
        })
    }

    override fun onResultClick(item: OnResultsModel) {
        selectedResult = item
        selectionState = 1
        // Reads the stored interstitial count, adds one and writes it back under
        // "interstitialAdCount" on every tap.
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(logTag, "AddCount $adCount")
        adCount++
        Log.e(logTag, "AddCount ++ $adCount")
        PrefManager.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")
        // Both conditions hold right after the assignments above, so every tap opens the details
        // screen.
        if (selectionState == 1 && selectedResult != null) {
            // Copies name, sector, slug, security ID and market cap into an OnAllStocksModel,
            // passed to DetailsTabActivity as the "stocksDetailsData" extra.
            val stocks = OnAllStocksModel()
            stocks.name = selectedResult?.name
            stocks.sectorName = selectedResult?.sectorName
            stocks.slug = selectedResult?.slug
            stocks.securityID = selectedResult?.securityID
            stocks.marketCap = selectedResult?.marketCap
            AppUtils.startActivity(requireActivity(), Intent(requireActivity(), DetailsTabActivity::class.java).putExtra("stocksDetailsData", stocks))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
