/*
 * Shows a stock's bulk deals as a paged list that grows as the user scrolls. onViewCreated reads
 * the stock from the arguments, resets the paging fields, then calls setupRecyclerView and
 * loadBulkDeals for page 1. The scroll listener set up there bumps page and calls loadBulkDeals
 * again as a reload. The observer and the listener share page, isLoading and reachedEnd: isLoading
 * is set before a later page is asked for and cleared when a page with rows arrives or the request
 * fails, and reachedEnd stops further requests. Between pages, an empty OnBulkDealModel sits at
 * the end of the adapter as a loading row.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import app.adapter.BulkDealAdapter
import app.repository.ResultStatus
import app.ui.binding.FragmentBulkDealBinding
import app.ads.AdAdapter.AdAdapterBuilder
import app.ui.CommonUtils
import app.ui.PrefManager
import app.stock.fetch.StockDetailsViewModel
import app.pagination.PaginationScrollListener

/**
 * Implements BulkDealAdapter.OnBulkListener so setupRecyclerView can hand this fragment to the
 * adapter as its listener.
 */
class BulkDealFragment : Fragment(),BulkDealAdapter.OnBulkListener{

    /**
     * Set in onCreateView and read by the observer callbacks, so no data can be shown before the
     * view exists.
     */
    lateinit var binding : FragmentBulkDealBinding
    /**
     * Filled from the "stocksDetailsData" argument; its securityID decides whether any request is
     * made.
     */
    var stocksDetailsModel: OnAllStocksModel? =null
    val logTag = this::class.java.simpleName

    /**
     * The 1-based page sent to the view model as a string; loadMoreItems raises it before a reload
     * and the failure paths lower it again.
     */
    var page = 1
    val pageSize = 10
    lateinit var linearLayoutManager: LinearLayoutManager
    var bulkDealAdapter: BulkDealAdapter? = null

    /**
     * Once true, the scroll listener's isLastPage stops asking for more pages until onViewCreated
     * resets it.
     */
    var reachedEnd: Boolean = false
    var isLoading = false

    /**
     * Created on first use and scoped to this fragment, so the data request outlives a recreated
     * view but not the fragment.
     */
    private val viewModel: StockDetailsViewModel by lazy { ViewModelProvider(this).get(
        StockDetailsViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bulk_deal, container, false)
        binding = FragmentBulkDealBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment must be created with an arguments bundle; the !! throws if there is none.
        val bundle = arguments!!
        bundle.getString("key")
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call and a nullable cast.
        stocksDetailsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            bundle.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        // A recreated view lists the deals again from the first page.
        page = 1
        isLoading = false
        reachedEnd = false
        setupRecyclerView()
        loadBulkDeals(false)
    }

    private fun loadBulkDeals(isReload: Boolean) {
        // When this check fails, the R.string.check_connection text is passed to AppUtils.showToast and no
        // request is made.
        if(AppUtils.isNetworkConnected(requireActivity())) {
            val securityId = stocksDetailsModel?.securityID
            // A null or empty securityID makes no request and leaves the list empty, with no
            // message.
            if (!securityId.isNullOrEmpty()) {
                // Each call registers a new observer bound to this fragment's view.
                viewModel.getBulkDealData(
                        requireActivity(),
                        securityId,
                        page.toString(),
                        pageSize.toString(),
                        "en"
                ).observe(viewLifecycleOwner) {

                when (it.status) {
                    ResultStatus.SUCCESS -> {
                        CommonUtils.dismissProgressDialog()
                        val deals = it.data
                        // Converts the page to JSON with Gson only so it can be logged.
                        Log.e(logTag, "getStockNewsApi : " + Gson().toJson(deals))

                        if (deals != null && deals.size>0) {
                            binding.idRvBulkDeal.visibility = View.VISIBLE
                            AppUtils.hide(binding.idNoDataExist.root)

                            // A reload appends to the existing rows, after first dropping the
                            // loading row left by the previous page.
                            if (isReload) {
                                bulkDealAdapter?.removeLoadingItem()
                                isLoading = false
                                if (deals.size > 0) {
                                    if (bulkDealAdapter != null) {
                                        for (deal in deals) {
                                            bulkDealAdapter!!.addItem(deal)
                                        }
                                    }
                                    // A page shorter than the literal 10 is taken as the last one:
                                    // with pageSize 10, a page of 7 rows sets reachedEnd.
                                    if (deals.size < 10) {
                                        reachedEnd = true
                                    } else {
                                        // If itemCount counts one row per added deal, 110 rows
                                        // give loadedPages 11, which is above pageSize 10, so
                                        // paging stops; 100 rows give 10, and another loading row
                                        // is added.
                                        val totalItemCount: Int = bulkDealAdapter?.itemCount ?: 0
                                        val loadedPages = totalItemCount / 10
                                        val currentPageSize = pageSize
                                        if (currentPageSize < loadedPages) {
                                            reachedEnd = true
                                        } else {
                                            // The blank OnBulkDealModel is the loading row that
                                            // the next reload removes with removeLoadingItem
                                            // before adding its rows.
                                            bulkDealAdapter?.isShowProgress = true
                                            bulkDealAdapter?.addItem(OnBulkDealModel())
                                        }
                                    }
                                }
                            } else {
                                if (deals.size > 0) {
                                    Log.e(logTag, "no reload")
                                    // The first page rebuilds the adapter, so its rows go into a
                                    // fresh, empty adapter.
                                    setupRecyclerView()

                                    if (bulkDealAdapter != null) {
                                        for (deal in deals) {
                                            bulkDealAdapter!!.addItem(deal)
                                        }
                                    }
                                    if (deals.size < 10) {
                                        reachedEnd = true
                                    } else {
                                        val totalItemCount: Int = bulkDealAdapter?.itemCount ?: 0
                                        val loadedPages = totalItemCount / 10
                                        val currentPageSize = pageSize
                                        if (currentPageSize < loadedPages) {
                                            reachedEnd = true
                                        } else {
                                            bulkDealAdapter?.isShowProgress = true
                                            bulkDealAdapter?.addItem(OnBulkDealModel())
                                        }
                                    }
                                }

                            }
                        }else{
                            // An empty or null later page only drops the loading row; on the first
                            // page, the no-data view replaces the list.
                            if (isReload) {
                                bulkDealAdapter?.removeLoadingItem()
                            } else {
                                AppUtils.hide(binding.idRvBulkDeal)
                                binding.idNoDataExist.root.visibility = View.VISIBLE
                                Log.e(logTag, "No Data found")
                            }
                        }
                    }

                    ResultStatus.LOADING -> {
                        // Only the first load shows the blocking progress dialog; later pages show
                        // the loading row instead.
                        if (!isReload) {
                            CommonUtils.showProgressDialog(
                                    requireActivity(),
                                    getString(R.string.please_wait)
                            )
                        }
                    }

                    ResultStatus.ERROR,
                    ResultStatus.EXCEPTION -> {
                        CommonUtils.dismissProgressDialog()
                        // On failure, only the first load falls back to the no-data view. A reload
                        // keeps its rows, drops its loading row and is asked for again on the
                        // next scroll.
                        if (!isReload) {
                            AppUtils.hide(binding.idRvBulkDeal)
                            binding.idNoDataExist.root.visibility = View.VISIBLE
                        } else {
                            bulkDealAdapter?.removeLoadingItem()
                            isLoading = false
                            page--
                        }

                        Log.e(logTag, "OnGoing ERROR: ${it.message}")
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
            }
        } else {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            // A later page puts page and isLoading back, so the next scroll asks for it again.
            if (isReload) { isLoading = false; page-- }
        }
    }

    /**
     * Also called again when the first page succeeds, so bulkDealAdapter always refers to the
     * adapter that rows are added to.
     */
    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity())
        bulkDealAdapter = BulkDealAdapter(requireActivity(), this)
        binding.idRvBulkDeal.layoutManager = linearLayoutManager
        binding.idRvBulkDeal.adapter = bulkDealAdapter

        // When the "nativeAd" preference is "1", the list shows the ad adapter built around
        // bulkDealAdapter, while rows are still added through bulkDealAdapter.
        if(PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1"){
            val adAdapter = AdAdapterBuilder.NativeAdBuilderFactory
                    .create(getString(R.string.nativeId), bulkDealAdapter!!)
            adAdapter.setRetryCount(CommonUtils.retryCount)
            binding.idRvBulkDeal.adapter = adAdapter.build()
        }

        binding.idRvBulkDeal.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            // Reads the fragment's field each time, so the listener sees changes made by the
            // observer.
            override val isLoading get() = this@BulkDealFragment.isLoading

            override fun isLastPage() = reachedEnd

            override fun loadMoreItems() {
                // isLoading stops repeated scroll callbacks from asking for the same page again.
                this@BulkDealFragment.isLoading = true
                page++
                loadBulkDeals(true)
            }
        })
    }

    /**
     * Only calls the base class; the paging fields keep their values until onViewCreated resets
     * them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
