/*
 * Shows a paged list of upcoming results, requesting pageSize items at a time and adding later
 * pages as the user scrolls. onViewCreated resets the paging state, builds the list with
 * setupRecyclerView and loads the first page. The scroll listener installed there raises page,
 * sets isLoading and calls loadData(true) for each later page. loadData runs UpcomingResultLoader
 * through the view model and observes the LiveData passed to it, switching between a progress
 * dialog, the list, a no-data view and a server-error view. A placeholder row at the end of the
 * adapter marks that another page may follow.
 */
package app.dalnezo

import app.pagination.PaginationScrollListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ResultAdapter
import app.ads.AdAdapter
import kotlinx.coroutines.launch
import app.repository.ApiResult
import app.repository.ResultStatus
import app.stock.fetch.StockDetailsViewModel
import app.stock.fetch.UpcomingResultLoader
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.NoDataExistBinding
import app.ui.binding.NoDataListErrorBinding
import app.ui.binding.ServerErrorBinding
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnUpcomingResultModel

open class UpcomingResultsFragment : Fragment(), ResultAdapter.ResultListener {
    /**
     * One-based page number, sent to the loader as a string. It is raised before each later
     * request and lowered again when that request fails or there is no network.
     */
    var page: Int = 1
    /**
     * The full-page checks in loadData compare against the literal 10, so they agree with this
     * value only while it stays 10.
     */
    val pageSize: Int = 10
    /**
     * Set by the scroll listener before a later page is requested and exposed to it through its
     * isLoading property. It is cleared when that page returns items, fails, or finds no network.
     */
    var isLoading = false
    /**
     * Set once a page returns fewer than 10 items, or once the list grows past the limit checked
     * in loadData; the scroll listener reads it.
     */
    var isLastPage = false
    lateinit var linearLayoutManager: LinearLayoutManager
    val logTag: String = UpcomingResultsFragment::class.java.simpleName
    /**
     * Replaced by each setupRecyclerView call; loadData appends to whichever instance is current.
     */
    var adapter: ResultAdapter? = null

    /**
     * Created on first use, which is the first loadData call.
     */
    val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }

    lateinit var binding: NoDataListErrorBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_result_upoming, container, false)
        // Same lookup pattern as the results tab: missingId names the view whose lookup is about
        // to run.
        var missingId = R.id.idNoDataExist
        val noDataView = ViewBindings.findChildViewById<View>(view, R.id.idNoDataExist)
        if (noDataView != null) {
            // Despite its name, this wraps the no-data view.
            val headerBar = NoDataExistBinding(noDataView as LinearLayout)
            missingId = R.id.idRvResultUpComing
            val list = ViewBindings.findChildViewById(view, R.id.idRvResultUpComing) as RecyclerView?
            if (list != null) {
                missingId = R.id.serverErrorView
                val serverErrorView = ViewBindings.findChildViewById<View>(view, R.id.serverErrorView)
                if (serverErrorView != null) {
                    val errorLayout = serverErrorView as LinearLayout
                    // The same layout is passed for both arguments.
                    val serverError = ServerErrorBinding(errorLayout, errorLayout)
                    val root: LinearLayout = view as LinearLayout
                    binding = NoDataListErrorBinding(root, headerBar, list, serverError, 1)
                    return root
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated view lists the results again from the first page.
        page = 1
        isLoading = false
        isLastPage = false
        // Installs the list and its scroll listener before the first request. When the first page
        // succeeds, loadData rebuilds the adapter again.
        setupRecyclerView()
        loadData(false)
    }

    /**
     * isLoadMore is true for pages after the first. Each call makes its own LiveData and observer,
     * tied to viewLifecycleOwner, so each observer sees only its own request's results.
     */
    fun loadData(isLoadMore: Boolean) {
        if (AppUtils.isNetworkConnected(requireActivity())) {
            val activity = requireActivity()
            val liveData = MutableLiveData<ApiResult<List<OnUpcomingResultModel>>>()
            // The loader runs on the view model with launchContext, receiving page, pageSize and
            // "en" as strings.
            viewModel.launch(
                viewModel.launchContext()
            ) {
                UpcomingResultLoader(liveData, activity, page.toString(), pageSize.toString(), "en")()
            }
            liveData.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    ResultStatus.LOADING -> {
                        // Only the first page shows the blocking progress dialog; later pages rely
                        // on the placeholder row.
                        if (!isLoadMore) {
                            val loadingString = getString(R.string.please_wait)
                            val dialogContext = requireActivity()
                            CommonUtils.showProgressDialog(
                                dialogContext,
                                loadingString
                            )
                        }
                    }

                    ResultStatus.SUCCESS -> {
                        CommonUtils.dismissProgressDialog()
                        AppUtils.hide(binding.serverError.rlLoadingError)
                        val itemList = result.data

                        Log.e(logTag, "getStockNewsApi : " + Gson().toJson(itemList))

                        // A null or empty list takes the else branch.
                        if (itemList != null && itemList.size > 0) {
                            binding.list.visibility = View.VISIBLE
                            AppUtils.hide(binding.noDataView.root)
                            if (isLoadMore) {
                                // The placeholder is removed before appending, so the new items
                                // follow the last real row.
                                if (adapter?.loading == true) adapter?.removeLoadingItem()
                                isLoading = false
                                if (itemList.size > 0) {
                                    adapter?.let { ResultAdapter.appendResults(it, itemList) }
                                    // A short page ends paging; for example, 7 items means there
                                    // is no later page.
                                    if (itemList.size < 10) {
                                        isLastPage = true
                                    } else {
                                        // With adapter.itemCount at 100, 100 / 10 = 10 is not
                                        // above 10, so a placeholder is added. At 110 the result
                                        // is 11, and paging stops.
                                        if (pageSize < (adapter?.itemCount ?: 0) / 10) {
                                            isLastPage = true
                                        } else {
                                            // Append a placeholder row that shows the loading footer
                                            val resultAdapter = adapter
                                            if (resultAdapter != null) {
                                                resultAdapter.loading = true
                                                // An empty model stands in as the loading footer at
                                                // the last index, while loading is true.
                                                resultAdapter.items!!.add(OnUpcomingResultModel())
                                                resultAdapter.notifyItemInserted(resultAdapter.items!!.size - 1)
                                            }
                                        }
                                    }
                                }

                            } else {
                                if (itemList.size > 0) {
                                    Log.e(logTag, "no reload")
                                    // The first page replaces the adapter built in onViewCreated,
                                    // so its items start from an empty list.
                                    setupRecyclerView()
                                    adapter?.let { ResultAdapter.appendResults(it, itemList) }
                                    if (itemList.size < 10) {
                                        isLastPage = true
                                    } else {
                                        if (pageSize < (adapter?.itemCount ?: 0) / 10) {
                                            isLastPage = true
                                        } else {
                                            // Append a placeholder row that shows the loading footer
                                            val resultAdapter = adapter
                                            if (resultAdapter != null) {
                                                resultAdapter.loading = true
                                                resultAdapter.items!!.add(OnUpcomingResultModel())
                                                resultAdapter.notifyItemInserted(resultAdapter.items!!.size - 1)
                                            }
                                        }
                                    }

                                }
                            }
                        } else {
                            // An empty first page shows the no-data view in place of the list.
                            if (!isLoadMore) {
                                AppUtils.hide(binding.list)
                                binding.noDataView.root.visibility = View.VISIBLE
                                Log.e(logTag, "No Data found")
                            } else {
                                // An empty later page only drops its placeholder; page and
                                // isLastPage are left as they are.
                                if (adapter?.loading == true) adapter?.removeLoadingItem()
                            }

                        }
                    }

                    else -> {
                        CommonUtils.dismissProgressDialog()
                        val errorMsg = result.message
                        // An error on a later page drops its placeholder row, and the next scroll
                        // asks for that page again.
                        if (!isLoadMore) {
                            AppUtils.hide(binding.list)
                            binding.noDataView.root.visibility = View.VISIBLE
                            // A case-sensitive match: only the timeout message shows the
                            // server-error view, which replaces the no-data view.
                            if (errorMsg.equals(
                                    getString(R.string.timeOutException),
                                    false
                                )
                            ) {
                                binding.serverError.rlLoadingError.visibility =
                                    View.VISIBLE
                                AppUtils.hide(binding.noDataView.root)
                            }
                        } else {
                            if (adapter?.loading == true) adapter?.removeLoadingItem()
                            isLoading = false
                            page -= 1
                        }
                        Log.e(logTag, "OnGoing ERROR: $errorMsg")
                    }
                }
            }
        } else {
            // Without a network no request is made; only a toast is shown.
            AppUtils.showToast(
                requireActivity(), getString(
                    R.string.check_connection
                )
            )
            // A later page puts page and isLoading back, so the next scroll asks for it again.
            if (isLoadMore) { isLoading = false; page -= 1 }
        }
    }

    /**
     * Each call builds a new layout manager and adapter and adds another scroll listener to the
     * list.
     */
    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity())
        adapter = ResultAdapter(requireActivity(), this)
        binding.list.layoutManager = linearLayoutManager
        binding.list.adapter = adapter

        // When the nativeAd preference is "1", the list shows an AdAdapter wrapping the
        // ResultAdapter, capped by CommonUtils.pageLimit. The adapter field still points at the
        // inner ResultAdapter, which is what loadData appends to.
        if (PrefManager.Prefs.getInstance(requireActivity())
                .getString("nativeAd") == "1"
        ) {
            val adBuilder = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(
                getString(R.string.nativeId), adapter!!
            )
            adBuilder.setLimit(CommonUtils.pageLimit)
            val adAdapter = adBuilder.build()
            binding.list.adapter = adAdapter
        }

        val scrollListener: PaginationScrollListener = object : PaginationScrollListener(
            linearLayoutManager
        ) {
            override fun loadMoreItems() {
                // Set before the request, so the listener's isLoading property reports true while
                // the page is loading.
                this@UpcomingResultsFragment.isLoading = true
                page += 1
                loadData(true)
            }

            override fun isLastPage() = this@UpcomingResultsFragment.isLastPage

            override val isLoading: Boolean
                get() = this@UpcomingResultsFragment.isLoading
        }

        binding.list.addOnScrollListener(scrollListener)
    }
}
