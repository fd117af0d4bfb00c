/*
 * Shows a paged list of stocks for one period filter, with an optional native-ad wrapper around
 * the list adapter. On view creation it requests the duration list when online, builds the
 * RecyclerView, attaches a pagination listener and loads page 1. currentPage, isLastPage and
 * isPageLoading are shared by the scroll listener, the loadStocks observer and onDurationSelected.
 * A tap on a stock increments a stored interstitial counter and opens DetailsTabActivity with that
 * stock.
 */
package app.stocks

import app.pagination.PaginationScrollListener
import app.adapter.DurationAdapter
import app.adapter.StockListAdapter
import app.ads.AdAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.repository.ApiResult
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.DurationResModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.dalrotra.smezone.view.activity.ObserverAdapter
import app.ui.binding.FragmentAllStocksBinding
import app.repository.ResultStatus
import app.ui.CommonUtils
import app.ui.PrefManager
import app.stock.fetch.StockDetailsViewModel

class AllStocksFragment : Fragment(), StockListAdapter.OnStockSelectListener,
    DurationAdapter.OnDurationListener {

    /**
     * Set in onCreateView, then read in onViewCreated and in the LiveData callbacks, so it is only
     * used while a view exists.
     */
    lateinit var binding: FragmentAllStocksBinding
    private var stockAdapter: StockListAdapter? = null
    private var selectedStock: OnAllStocksModel? = null
    private var stockClickState = -1
    val logTag = AllStocksFragment::class.java.simpleName

    /**
     * Scoped to this fragment and built on first use, which is the duration request or the first
     * loadStocks call.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(StockDetailsViewModel::class.java) }

    /*For paggination*/
    private val pageSize = 10
    /**
     * 1-based page number sent as a string; it is advanced before each extra page and moved back
     * when that page fails or cannot be sent.
     */
    private var currentPage = 1
    /**
     * Set once a page comes back with fewer than 10 items or the list grows past the size check
     * below; only onDurationSelected clears it.
     */
    private var isLastPage = false
    private var isPageLoading = false
    /**
     * Period filter for fetchStocksByPeriod, starting at "1" and replaced by the id of the chosen
     * duration.
     */
    private var periodType = "1" //filter type
    /**
     * Holds the stored interstitialAdCount during a tap, so the value written back is one higher
     * than the value read.
     */
    private var adCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAllStocksBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be created with arguments, since the !! throws if there are none.
        arguments!!.getString("key")
        // Offline, no durations are requested, but the list setup and the page-1 load below still
        // run.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        } else {
            viewModel.getDurations(requireActivity()).observe(viewLifecycleOwner, ObserverAdapter(AllStocksDurationHandler(this)))
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        stockAdapter = StockListAdapter(
            requireActivity(), this
        )
        binding.idRvNewsData.layoutManager = layoutManager
        binding.idRvNewsData.adapter = stockAdapter

        val app = PrefManager.getInstance(requireActivity())
        if (app.getString("nativeAd") == "1") {
            // With native ads on, the RecyclerView gets a wrapping adapter, but stockAdapter
            // still points at the inner list adapter, so item updates go there.
            binding.idRvNewsData.adapter = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(
                getString(R.string.nativeId), stockAdapter!!
            ).setRetryCount(CommonUtils.retryCount).build()
        }

        binding.idRvNewsData.addOnScrollListener(object : PaginationScrollListener(layoutManager) {

            override fun loadMoreItems() {
                // isLoading reports this flag, so the scroll listener requests no further page
                // until a non-empty page, a failed one or no connection clears it.
                isPageLoading = true
                currentPage++
                loadStocks(true)

            }

            // Reads the fragment's flag, so no further page is requested once isLastPage is set.
            override fun isLastPage() = this@AllStocksFragment.isLastPage
            override val isLoading: Boolean
                get() = this@AllStocksFragment.isPageLoading
        })


        // First page with the default period filter; this call shows the progress dialog rather
        // than the list footer.
        loadStocks(false)
    }

    /**
     * Sends currentPage, pageSize and periodType and reacts to each status the returned LiveData
     * emits. isLoadMore true appends to the list and undoes the page step on failure, while false
     * fills the list from scratch and hides it on error or an empty page.
     */
    fun loadStocks(isLoadMore: Boolean) {
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            if (isLoadMore) {
                isPageLoading = false
                currentPage--
            }
            return
        }
        viewModel.fetchStocksByPeriod(
            requireActivity(),
            periodType,
            currentPage.toString(),
            pageSize.toString(),
        )
            .observe(viewLifecycleOwner, { result->
                val result = result as ApiResult<*>?
                when (result!!.status) {
                    // Only a first load blocks with a dialog; extra pages use the adapter's
                    // loading footer.
                    ResultStatus.LOADING -> if (!isLoadMore) {
                        CommonUtils.showProgressDialog(requireActivity(), getString(R.string.please_wait))
                    }
                    ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                        CommonUtils.dismissProgressDialog()
                        if (!isLoadMore) {
                            AppUtils.hide(binding.idRvNewsData)
                        } else {
                            // The footer stays, and the next scroll asks for the same page.
                            isPageLoading = false
                            currentPage--
                        }
                        Log.e(logTag, "OnGoing ERROR: " + result.message)
                    }
                    ResultStatus.SUCCESS -> {
                        CommonUtils.dismissProgressDialog()

                        val stocks = result.data as List<OnAllStocksModel>?
                        Log.e(logTag, "onGoingList : " + Gson().toJson(stocks))
                        // A full page of 10 shows the footer again for another page. A shorter
                        // page marks the end, as does an itemCount of 110 or more, because 110 /
                        // 10 = 11 exceeds pageSize, while 100 / 10 = 10 does not.
                        if (stocks != null && stocks.size > 0) {
                            binding.idRvNewsData.visibility = View.VISIBLE
                            if (isLoadMore) {
                                // The footer is removed before the new items are added, then added
                                // back below only if more pages may follow.
                                stockAdapter?.hideLoading()
                                isPageLoading = false
                                stockAdapter?.updateItems(stocks, false)
                                if (stocks.size < 10) {
                                    isLastPage = true
                                } else {
                                    if (pageSize < (stockAdapter?.itemCount ?: 0) / 10) {
                                        isLastPage = true
                                    } else {
                                        stockAdapter?.showLoading()
                                    }
                                }
                            } else {
                                Log.e(logTag, "no reload")
                                // Passes true, where appended pages pass false.
                                stockAdapter?.updateItems(stocks, true)
                                if (stocks.size < 10) {
                                    isLastPage = true
                                } else {
                                    if (pageSize < (stockAdapter?.itemCount ?: 0) / 10) {
                                        isLastPage = true
                                    } else {
                                        stockAdapter?.showLoading()
                                    }
                                }

                            }
                        } else if (isLoadMore) {
                            // An empty extra page only removes the footer, while an empty first
                            // load goes to AppUtils.hide instead.
                            stockAdapter?.hideLoading()
                        } else {
                            AppUtils.hide(binding.idRvNewsData)
                            Log.e(logTag, "No Data found")
                        }
                    }
                    else ->
                        return@observe

                }
            })
    }

    /**
     * Saves the stock, reads the stored interstitialAdCount, writes it back one higher and then
     * starts DetailsTabActivity through AppUtils.startActivity. The stock is carried under the
     * extra "stocksDetailsData", so OnAllStocksModel must fit an Intent extra overload.
     */
    override fun onStockSelected(stock: OnAllStocksModel) {
        selectedStock = stock
        stockClickState = 1
        val app = PrefManager.getInstance(requireActivity())
        adCount = app.interstitialAdCount
        Log.e(logTag, "AddCount $adCount")
        adCount++
        Log.e(logTag, "AddCount ++ $adCount")
        PrefManager.getInstance(requireActivity()).putInt(
            adCount, "interstitialAdCount"
        )
        if (stockClickState == 1) {
            val details = selectedStock
            if (details != null) {
                val activity = requireActivity()
                val intent = Intent(requireActivity(), DetailsTabActivity::class.java).putExtra("stocksDetailsData", details)
                AppUtils.startActivity(activity, intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The id at the tapped position becomes the period filter; for example, position 2 uses
     * data[2].id. Resetting to page 1 and clearing isLastPage lets paging start again for the new
     * filter.
     */
    override fun onDurationSelected(position: Int, data: List<DurationResModel>) {
        periodType = data[position].id.toString()
        currentPage = 1
        isLastPage = false
        loadStocks(false)
    }
}
