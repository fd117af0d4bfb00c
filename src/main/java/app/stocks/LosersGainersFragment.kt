/*
 * Shows a row of durations and a paged list of stocks, both fetched through StockDetailsViewModel,
 * and opens a details screen for a tapped stock. onCreateView builds DualListBinding by hand.
 * onViewCreated uses it to load the durations, attach the stock adapter and a scroll listener, and
 * start the first page. The fields page, loading, reachedEnd and durationType are shared by
 * loadData, the scroll listener and onDurationSelected. Together they decide which page is asked
 * for next and whether paging continues. Tapping a stock bumps a stored counter and then starts
 * DetailsTabActivity.
 */
package app.stocks

import app.adapter.DurationAdapter
import app.adapter.StockListAdapter
import app.pagination.PaginationScrollListener
import app.ads.AdAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.DurationResModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import app.ui.binding.DualListBinding
import app.repository.ResultStatus
import app.ui.CommonUtils
import app.ui.PrefManager
import app.stock.fetch.StockDetailsViewModel

class LosersGainersFragment : Fragment(), StockListAdapter.OnStockSelectListener, DurationAdapter.OnDurationListener {

    var adapter: StockListAdapter? = null
    /**
     * Set once a page comes back shorter than 10 items or the item-count check trips; the scroll
     * listener then stops asking for pages. Only onDurationSelected clears it.
     */
    var reachedEnd = false
    /**
     * True while a scroll-triggered page is in flight; loadMoreItems sets it, and loadData clears
     * it when that load ends, fails or cannot start.
     */
    var loading = false
    var stocksModel: OnAllStocksModel? = null
    var addCount = 0
    lateinit var binding: DualListBinding
    /**
     * Duration id sent with every stock request; it starts as "1" and is replaced by the id of the
     * tapped DurationResModel.
     */
    var durationType = "1"
    var adState = -1
    val logTag = LosersGainersFragment::class.java.simpleName
    /**
     * 1-based page number, raised before a scroll load and lowered again if that load cannot run
     * or fails, so the same page is requested next time.
     */
    var page = 1
    val pageSize = 10
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(
            this
        )[StockDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each required RecyclerView is looked up in turn; missingId tracks the one being checked,
        // so the exception names the first view that is absent.
        val view = inflater.inflate(R.layout.fragment_losers_gainer_stocks, container, false)
        var missingId = R.id.idRvDuration
        val idRvDuration = ViewBindings.findChildViewById(view, R.id.idRvDuration) as RecyclerView?
        if (idRvDuration != null) {
            missingId = R.id.idRvNewsData
            val idRvNewsData = ViewBindings.findChildViewById(view, R.id.idRvNewsData) as RecyclerView?
            if (idRvNewsData != null) {

                // The layout root must be a LinearLayout or this cast throws; onViewCreated reads
                // binding, so it must be assigned here before the view is returned.
                binding = DualListBinding(
                    view as LinearLayout,                    idRvDuration,
                    idRvNewsData
                )
                return view
            }
        }
        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The double-bang throws if the fragment was created without arguments.
        val positionId = arguments!!.getString("key")


        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG)
                .show()
            CommonUtils.dismissProgressDialog()
        } else {

            // The list is only fetched when AppUtils.isNetworkConnected returns true; otherwise the toast shows and any
            // open progress dialog is dismissed.
            viewModel.getDurations(requireActivity()).observe(
                viewLifecycleOwner, Observer {
                    when (it.status) {
                        ResultStatus.SUCCESS -> {
                            LosersGainersDurationHandler(this).invoke(it)
                        }

                        // While durations load, a blocking progress dialog is shown; the error
                        // branch dismisses it.
                        ResultStatus.LOADING -> {
                            val alertMessage = getString(R.string.please_wait)
                            CommonUtils.showProgressDialog(requireActivity(), alertMessage)
                        }

                        ResultStatus.ERROR, ResultStatus.ERROR -> {
                            CommonUtils.dismissProgressDialog()

                        }
                    }
                }
            )
        }

        // List setup runs even when offline, so the adapter and scroll listener are in place when
        // loadData reports the missing connection.
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        adapter =
            StockListAdapter(
                requireActivity(),
                this,
            )
        binding.secondList.setLayoutManager(linearLayoutManager)
        binding.secondList.setAdapter(adapter)         /*Native ad start*/
        // Native ads are used only when the stored "nativeAd" preference equals "1"; the
        // RecyclerView then gets the wrapping adapter, while the adapter field still points to the
        // inner StockListAdapter that loadData updates.
        if (PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1") {
            val adAdapter: RecyclerView.Adapter<*> = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(
                getString(R.string.nativeId),
                adapter!!
            ).setRetryCount(CommonUtils.retryCount).build()
            binding.secondList.setAdapter(adAdapter)         /*Native ad end*/
        }

        // The pagination listener reads the shared flags live, so changes made by loadData take
        // effect on the next scroll event.
        val infiniteScrollListener: PaginationScrollListener =
            object : PaginationScrollListener(linearLayoutManager) {
                override val isLoading get() = loading
                override fun isLastPage() = reachedEnd
                override fun loadMoreItems() {
                    // Worked case: after page 1, a scroll sets page to 2 and loading to true; if
                    // loadData then finds no network, page returns to 1 and loading to false.
                    page++
                    loading = true
                    loadData(true)
                }
            }
        binding.secondList.addOnScrollListener(infiniteScrollListener)
        // The first page loads with reload false, so the progress dialog shows and an empty result
        // hides the list.
        loadData(false)
    }


    /**
     * Fetches one page of pageSize stocks for the current durationType and page. reload is true
     * only for scroll-triggered pages and false for first loads, including after a duration
     * change.
     */
    fun loadData(
        reload: Boolean
    ) {

        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(
                requireActivity(),
                getString(R.string.check_connection)
            )
            // Undo the step loadMoreItems took, so the scroll listener can retry the same page.
            if (reload) {
                loading = false
                page--
            }
            return
        }

        viewModel.getLosersStocks(
            requireActivity(), durationType.toString(), page.toString(), pageSize.toString()
        ).observe(
            viewLifecycleOwner,
            Observer { respStocksModel ->
                when (respStocksModel.status) {
                    ResultStatus.LOADING -> {
                        // Only first loads block the screen; paged loads do not show the dialog.
                        if (!reload) CommonUtils.showProgressDialog(
                            requireActivity(), getString(R.string.please_wait)
                        )
                    }
                    ResultStatus.SUCCESS -> {
                        CommonUtils.dismissProgressDialog()
                        // Unchecked cast: the data is assumed to be a list of OnAllStocksModel.
                        val stocks = respStocksModel.data as List<OnAllStocksModel>?
                        Log.e(logTag, "onGoingList : ${Gson().toJson(stocks)}")

                        if (stocks != null && stocks.isNotEmpty()) {
                            binding.secondList.setVisibility(View.VISIBLE)
                            var loadMoreLimit: Int = pageSize
                            if (reload) {
                                adapter?.apply {
                                    hideLoading()
                                }
                                loading = false
                                if (stocks.isNotEmpty()) {
                                    adapter?.apply {
                                        updateItems(stocks, false)
                                    }
                                    // A page shorter than 10 items is treated as the last one; for
                                    // example, 7 items set reachedEnd and no footer loader is
                                    // shown.
                                    if (stocks.size < 10) reachedEnd = true
                                    else {
                                        val itemCount = adapter?.itemCount ?: 0
                                        // Integer division: with 20 items, 20 / 10 = 2 and 10 < 2
                                        // is false, so the footer loader shows; only after more
                                        // than 109 items does 10 < 11 end paging.
                                        if (loadMoreLimit < itemCount / 10) {
                                            this@LosersGainersFragment.reachedEnd = true
                                        } else adapter?.apply { showLoading() }
                                    }
                                }
                            } else {
                                if (stocks.isNotEmpty()) {
                                    Log.e(logTag, "no reload")
                                    adapter?.let {
                                        it.updateItems(stocks, true)
                                    }
                                    // Same end-of-list rule as for paged loads, applied to the
                                    // first page.
                                    if (stocks.size < 10) reachedEnd = true
                                    else {
                                        val itemCount = adapter?.itemCount ?: 0
                                        if (loadMoreLimit < itemCount / 10) {
                                            this@LosersGainersFragment.reachedEnd = true
                                        } else adapter?.apply { showLoading() }
                                    }
                                }
                            }
                        } else {
                            // An empty or null result during a reload only removes the footer
                            // loader. On a first load, AppUtils.hide is applied to the list instead.
                            if (reload) {
                                adapter?.hideLoading()
                            } else {
                                AppUtils.hide(binding.secondList)
                                Log.e(logTag, "No Data found")
                            }
                        }
                    }
                    ResultStatus.ERROR -> {
                        CommonUtils.dismissProgressDialog()
                        // An error during a reload leaves the already shown items and the footer
                        // as they are, and the next scroll asks for the same page.
                        if (!reload) AppUtils.hide(binding.secondList)
                        else {
                            loading = false
                            page--
                        }
                        Log.e(logTag, "OnGoing ERROR: " + respStocksModel.message)
                    }
                    ResultStatus.ERROR -> {
                        CommonUtils.dismissProgressDialog()
                        if (!reload) AppUtils.hide(binding.secondList)
                        else {
                            loading = false
                            page--
                        }
                        Log.e(logTag, "OnGoing ERROR: " + respStocksModel.message)
                    }
                }
            })
    }


    /**
     * Reads the persisted counter, adds one and stores it back under "interstitialAdCount" before
     * the details screen opens, so every tap is counted. adState is set to 1 just before it is
     * checked, so the activity always starts with the tapped model as the "stocksDetailsData"
     * extra.
     */
    override fun onStockSelected(stocksModel: OnAllStocksModel) {
        this.stocksModel = stocksModel
        this.adState = 1
        addCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        val logMsgAddCount = "AddCount $addCount"
        Log.e(logTag, logMsgAddCount)

        addCount++
        Log.e(logTag, "AddCount ++ $addCount")
        PrefManager.getInstance(requireActivity()).putInt(addCount, "interstitialAdCount")
        if (adState == 1) {
            if (this.stocksModel != null) {
                this.stocksModel?.let {
                    AppUtils.startActivity(
                        requireActivity(),
                        Intent(requireActivity(), DetailsTabActivity::class.java)
                            .putExtra("stocksDetailsData", it)
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDurationSelected(position: Int, data: List<DurationResModel>) {
        // The load runs with reload false, so the progress dialog shows.
        durationType = data[position].id.toString()
        // Resetting page and reachedEnd starts the new duration from its first page and lets the
        // scroll listener request further pages again.
        page = 1
        reachedEnd = false
        loadData(
            false
        )
    }
}
