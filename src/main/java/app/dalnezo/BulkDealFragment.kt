/*
 * Shows a paged list of bulk deals fetched through StockDetailsViewModel, ten per page.
 * onViewCreated resets the paging state, builds the RecyclerView and asks for page one. A scroll
 * listener that is handed this fragment can use the public page, isLoading and isLastPage fields
 * to call loadDeals(true) for later pages, which are appended to the same adapter. While another
 * page may follow, an empty OnBulkDealModel with showLoader set sits at the end of the list as a
 * loader row, and it is removed when the next result arrives.
 */
package app.dalnezo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import app.adapter.OnBulkDealAdapter
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.FragmentAllBulkDealBinding
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ads.AdAdapter

class BulkDealFragment : Fragment(), OnBulkDealAdapter.OnBulkListener {
    private lateinit var binding: FragmentAllBulkDealBinding
    val logTag: String = BulkDealFragment::class.java.simpleName

    /**
     * Created on first use and scoped to this fragment, so it keeps the same ViewModel instance
     * for the fragment's whole lifetime.
     */
    private val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this).get(StockDetailsViewModel::class.java)
    }

    var adapter: OnBulkDealAdapter? = null
    var isLoading = false
    var isLastPage = false
    var page = 1
    val pageSize: Int = 10
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated first and then bound, so binding is ready before onViewCreated
        // touches the views.
        return inflater.inflate(R.layout.fragment_all_bulk_deal, container, false).also {
            binding = FragmentAllBulkDealBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated view lists the deals again from the first page.
        page = 1
        isLoading = false
        isLastPage = false
        setupRecyclerView()
        loadDeals(false)
    }

    /**
     * isReload is false for the first load, which shows the progress dialog and rebuilds the list,
     * and true when appending a later page. Each call attaches a new observer to the returned
     * LiveData, scoped to the fragment's view.
     */
    fun loadDeals(isReload: Boolean) {
        // Without a connection no request is sent; a later page puts page and isLoading back, so
        // the next scroll asks for it again.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            if (isReload) { isLoading = false; page-- }
            return
        }

        // Page number and size go to the request as strings, for example "2" and "10" for the
        // second page.
        viewModel.getAllBulkDeals(
            requireActivity(),
            page.toString(), pageSize.toString()
        ).observe(viewLifecycleOwner) { result: ApiResult<List<OnBulkDealModel>> ->
            when (result.status) {
                ResultStatus.LOADING -> {
                    // Only the first load shows the blocking progress dialog; later pages rely on
                    // the loader row instead.
                    if (!isReload) {
                        val message: String = getString(R.string.please_wait)
                        CommonUtils.showProgressDialog(this.requireActivity(), message)
                    }
                }

                ResultStatus.SUCCESS -> {
                    AppUtils.hide(binding.serverErrorView.idllServerError)
                    CommonUtils.dismissProgressDialog()
                    val dealList = result.data
                    // Logs the whole received list as JSON at error level on every successful
                    // page.
                    Log.e(
                        logTag,
                        "getStockNewsApi : " + Gson().toJson(dealList)
                    )
                    if (dealList != null && dealList.size > 0) {
                        binding.idRvBulkDeal.setVisibility(View.VISIBLE)
                        AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
                        if (isReload) {
                            // The loader row added after the previous page is dropped before new
                            // items are appended, so it never ends up in the middle of the list.
                            if (adapter?.showLoader == true) adapter?.removeLastItem()
                            isLoading = false
                            if (dealList.size > 0) {
                                adapter?.addItems(dealList)
                                // A short page ends paging: 7 items set isLastPage. For a full
                                // page of 10, isLastPage is set only when the item count divided
                                // by 10 exceeds pageSize. With 20 items that gives 20/10 = 2,
                                // which is not above 10, so a loader row is added; the check first
                                // holds at 110 items.
                                if (dealList.size < 10) isLastPage =
                                    true
                                else if (pageSize < (adapter?.itemCount ?: 0) / 10) isLastPage =
                                    true
                                else {
                                    adapter?.let {
                                        it.showLoader = true
                                        it.addItem(OnBulkDealModel())
                                    }
                                }
                            }
                        } else if (dealList.size > 0) {
                            Log.e(logTag, "no reload")
                            // Rebuilding the adapter here means the first page replaces any rows
                            // shown before.
                            setupRecyclerView()
                            adapter?.addItems(dealList)
                            if (dealList.size < 10) isLastPage =
                                true
                            else if (pageSize < (adapter?.itemCount ?: 0) / 10) isLastPage =
                                true
                            else {
                                adapter?.let {
                                    it.showLoader = true
                                    it.addItem(OnBulkDealModel())
                                }
                            }
                        }
                    } else {
                        // An empty first page swaps the list for the no-data view. An empty later
                        // page only removes the loader row and leaves isLoading and isLastPage as
                        // they were.
                        if (!isReload) {
                            AppUtils.hide(binding.idRvBulkDeal)
                            binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                            Log.e(logTag, "No Data found")
                        } else if (adapter?.showLoader == true) {
                            adapter?.removeLastItem()
                        }
                    }
                }

                else -> {
                    CommonUtils.dismissProgressDialog()
                    val message = result.message
                    if (!isReload) {
                        AppUtils.hide(binding.idRvBulkDeal)
                        binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                        // This is a case-sensitive match against the timeout message. It shows the
                        // server-error view in place of the no-data view.
                        if (message.equals(getString(R.string.timeOutException), false)) {
                            binding.serverErrorView.idllServerError.setVisibility(View.VISIBLE)
                            AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
                        }
                    } else {
                        // A later page that fails drops the loader row and is asked for again on
                        // the next scroll.
                        if (adapter?.showLoader == true) adapter?.removeLastItem()
                        isLoading = false
                        page--
                    }
                    Log.e(logTag, "OnGoing ERROR: $message")
                }
            }
        }
    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity())
        // The adapter field always holds the deal adapter itself, so addItems, addItem and
        // removeLastItem act on it even when an ad adapter wraps it.
        adapter = OnBulkDealAdapter(requireActivity(), this)
        binding.idRvBulkDeal.setLayoutManager(linearLayoutManager)
        binding.idRvBulkDeal.setAdapter(adapter)
        // When the "nativeAd" preference is "1", the RecyclerView shows an AdAdapter built around
        // the deal adapter, limited by CommonUtils.pageLimit.
        if (PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1") {
            val nativeId = getString(R.string.nativeId)
            val adapterBuilder = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(nativeId, adapter!!)
            adapterBuilder.setLimit(CommonUtils.pageLimit)
            val adAdapter = adapterBuilder.build()
            binding.idRvBulkDeal.setAdapter(adAdapter)
        }
        // Each call adds a new listener without removing earlier ones, and this method runs both
        // from onViewCreated and after the first page succeeds.
        binding.idRvBulkDeal.addOnScrollListener(
            BulkDealScrollListener(
                this,
                linearLayoutManager
            )
        )
    }

    override fun onBulkClick(stock: OnBulkDealModel?) {
    }
}
