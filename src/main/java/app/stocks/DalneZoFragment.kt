/*
 * Shows a stock's block deals as a paged list that loads more rows as the user scrolls.
 * onCreateView binds the layout by hand. onViewCreated reads the stock from the arguments, resets
 * paging and asks for page 1. loadBlockDeals observes the view model's result and adds rows, a
 * loading footer or the no-data view. The scroll listener from setupRecyclerView reads the
 * isLoading and isLastPage fields and calls loadBlockDeals(true) for each later page. The page,
 * isLoading and isLastPage fields are shared state: the listener raises the page, and the result
 * handler clears isLoading or undoes the page.
 */
package app.stocks

import app.pagination.PaginationScrollListener
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DalneZoAdapter
import app.ads.AdAdapter
import app.repository.ResultStatus
import app.ui.binding.NoDataExistBinding
import app.ui.CommonUtils
import app.ui.PrefManager
import app.stock.fetch.StockDetailsViewModel
import com.google.android.gms.internal.ads.AppUtils
import com.google.android.gms.internal.ads.FragmentBlockDealBinding
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnDalneZoModel

class DalneZoFragment :Fragment() , DalneZoAdapter.OnBlockListener {
    private lateinit var binding: FragmentBlockDealBinding
    private val tag = DalneZoFragment::class.java.simpleName
    /**
     * Comes from the "stocksDetailsData" argument; its securityID is the key for every request,
     * and without one nothing is fetched.
     */
    private var stocksDetails: OnAllStocksModel? = null
    private val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this).get(StockDetailsViewModel::class.java)
    }
    private var adapter: DalneZoAdapter? = null
    /**
     * Set once a page shows that no more rows exist; the scroll listener stops asking for pages
     * while it is true.
     */
    var isLastPage = false
    /**
     * True while a later page is in flight, so further scrolling does not start a second request
     * for the same rows.
     */
    var isLoading = false
    /**
     * One-based page number sent to the API. loadMoreItems raises it before the request, and a
     * failed later page lowers it again.
     */
    private var page = 1
    /**
     * Sent as the page size and also used as the threshold in the last-page check.
     */
    private val pageSize = 10
    private lateinit var linearLayoutManager: LinearLayoutManager
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_block_deal, container, false)
        // Binds the child views by ID and fails if a required one is missing
        var missingId = R.id.idNoDataExist
        val noDataView = ViewBindings.findChildViewById<View>(layout, R.id.idNoDataExist)
        if (noDataView != null) {
            val noDataBinding = NoDataExistBinding.bind(noDataView)
            val recyclerView = ViewBindings.findChildViewById(layout, R.id.idRvDalneZo) as RecyclerView?
            if (recyclerView != null) {
                // The inflated root must be a LinearLayout, or this cast throws.
                val root = layout as LinearLayout
                binding = FragmentBlockDealBinding(root, noDataBinding, recyclerView)
                return root
            }
            missingId = R.id.idRvDalneZo
        }
        // The message names the first missing view: idNoDataExist if that view is absent,
        // otherwise idRvDalneZo.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = this.arguments
        // Arguments must be set: a null bundle throws here.
        bundle!!.getString("key")
        // API 33 added the typed getSerializable overload. Older versions use the untyped call and
        // a nullable cast.
        stocksDetails = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            bundle.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }
        // A recreated view lists the deals again from the first page.
        page = 1
        isLoading = false
        isLastPage = false
        setupRecyclerView()
        loadBlockDeals(false)
    }

    private fun loadBlockDeals(loadMore: Boolean) {
        // With no network, a toast is shown and no request is made.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            // A later page puts page and isLoading back, so the next scroll asks for it again.
            if (loadMore) { isLoading = false; page-- }
            return
        }
        // Nothing is requested when the stock or its securityID is missing or empty, so the list
        // stays as setupRecyclerView left it.
        if (!stocksDetails?.securityID.isNullOrEmpty()) {
            // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
            viewModel.getBlockDealData(requireActivity(), stocksDetails?.securityID!!, page.toString(), pageSize.toString(), "en").observe(viewLifecycleOwner, {
                when (it.status) {
                    ResultStatus.SUCCESS -> {
                        CommonUtils.dismissProgressDialog()
                        val data = it.data
                        Log.e(tag, "getStockNewsApi : ${Gson().toJson(data)}")
                        if (data!=null && data.isNotEmpty()) {
                            binding.idRvDalneZo.visibility = View.VISIBLE
                            AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
                            val threshold = pageSize
                            if (loadMore) {
                                // Removes the footer row added after the previous page, so new
                                // rows land after the real data.
                                adapter?.removeLoadingItem()
                                isLoading = false
                                if (data.isNotEmpty()) {
                                    data.forEach { adapter?.addItem(it) }
                                    when {
                                        // a short page means there is nothing more to load
                                        data.size < 10 -> {
                                            isLastPage = true
                                        }
                                        // Integer division by 10: with pageSize 10, the last page
                                        // is set once the adapter holds 110 or more items (110 /
                                        // 10 = 11 > 10). A null adapter counts as 0 items.
                                        threshold < (adapter?.itemCount ?: 0) / 10 -> {
                                            isLastPage = true
                                        }
                                        else -> {
                                            // Appends an empty OnDalneZoModel as the loading
                                            // footer row; the next later-page success removes it
                                            // before adding rows.
                                            adapter?.isShowProgress = true
                                            adapter?.addItem(OnDalneZoModel())
                                        }
                                    }
                                }
                            } else {
                                if (data.isNotEmpty()) {
                                    Log.e(tag,"no reload")
                                    // Page 1 builds a fresh adapter, so its rows start from empty.
                                    setupRecyclerView()
                                    data.forEach { adapter?.addItem(it) }
                                    when {
                                        data.size < 10 -> {
                                            isLastPage = true
                                        }
                                        threshold < (adapter?.itemCount ?: 0) / 10 -> {
                                            isLastPage = true
                                        }
                                        else -> {
                                            adapter?.isShowProgress = true
                                            adapter?.addItem(OnDalneZoModel())
                                        }
                                    }
                                }
                            }
                        } else {
                            // An empty later page only drops the footer. An empty first page hides
                            // the list and shows the no-data view.
                            if (loadMore) {
                                adapter?.removeLoadingItem()
                            }else{
                                AppUtils.hide(binding.idRvDalneZo)
                                binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                                Log.e(tag,"No Data found")
                            }
                        }
                    }
                    ResultStatus.LOADING -> {
                        // Only page 1 shows the blocking dialog; later pages show the footer row
                        // instead.
                        if (!loadMore) CommonUtils.showProgressDialog(requireActivity(), getString(R.string.please_wait))
                    }
                    else -> {
                        CommonUtils.dismissProgressDialog()
                        Log.e(tag, "OnGoing ERROR: ${it.message}")
                        // An error on a later page drops its footer row, and the next scroll asks
                        // for that page again.
                        if (!loadMore) {
                            // A failed first page hides the list and shows the no-data view.
                            AppUtils.hide(binding.idRvDalneZo)
                            binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                        } else {
                            adapter?.removeLoadingItem()
                            isLoading = false
                            page--
                        }
                    }
                }
            })
        }
    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity())
        // The fragment itself is passed as the adapter's OnBlockListener.
        adapter = DalneZoAdapter(requireActivity() , this)
        binding.idRvDalneZo.layoutManager = linearLayoutManager
        binding.idRvDalneZo.adapter = adapter
        // When the "nativeAd" preference is "1", the list shows the adapter wrapped in AdAdapter.
        // The adapter field still points to the inner DalneZoAdapter, so addItem and
        // removeLoadingItem act on it.
        if (PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1"){
            val adAdapter = AdAdapter.AdAdapterBuilder
                .NativeAdBuilderFactory.create(getString(R.string.nativeId), adapter!!)
                .setRetryCount(CommonUtils.retryCount)
                .build()
            binding.idRvDalneZo.adapter = adAdapter
        }
        binding.idRvDalneZo.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            // Reads the fragment's flags on each call, so later changes to them take effect
            // without rebuilding the listener.
            override fun isLastPage() = this@DalneZoFragment.isLastPage

            override val isLoading: Boolean
                get() = this@DalneZoFragment.isLoading

            override fun loadMoreItems() {
                // Set before the request starts. Success clears it, and a failed later page clears
                // it too.
                this@DalneZoFragment.isLoading = true
                page++
                if (!isLastPage) {
                    loadBlockDeals(true)
                }
            }
        })
    }
    override fun onStart() {
        super.onStart()
    }
}
