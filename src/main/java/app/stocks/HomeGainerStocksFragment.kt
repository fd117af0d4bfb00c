/*
 * Shows a paged list of gainer stocks, filtered by a horizontal list of durations. On view
 * creation it fetches the durations, sets up the stock list with an optional native-ad wrapper and
 * a scroll listener, and then loads page 1. loadStocks does all stock fetching. The page, loading
 * and endReached fields are shared between loadStocks and the scroll listener. The listener
 * advances page before each append, and loadStocks steps it back when that request fails or the
 * device is offline. Taps on durations and stocks come back to this fragment through
 * DurationAdapter and StockListAdapter.
 */
package app.stocks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdAdapter
import app.adapter.DurationAdapter
import app.adapter.StockListAdapter
import app.pagination.PaginationScrollListener
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.PrefManager
import com.google.android.gms.internal.ads.AppUtils
import com.google.android.gms.internal.ads.FragmentHomeGainerStocksBinding
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.DurationResModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import app.repository.ApiResult
import app.repository.ResultStatus

class HomeGainerStocksFragment : Fragment(), StockListAdapter.OnStockSelectListener, DurationAdapter.OnDurationListener {
    val logTag = HomeGainerStocksFragment::class.java.simpleName
    /**
     * This is the 1-based page number sent to the API, and it is changed only by the scroll
     * listener, loadStocks and onDurationSelected.
     */
    private var page = 1
    /**
     * Rows requested per page, and the limit used in the end-of-list check in loadStocks.
     */
    private val pageSize = 10
    var adapter: StockListAdapter? = null
    private var selectedStock: OnAllStocksModel? = null
    /**
     * This stays -1 until a stock is picked, and onStockSelected sets it to 1 before the details
     * screen is opened.
     */
    private var detailsOpenState = -1
    /**
     * This is true while a page-append request is in flight, and the scroll listener reads it to
     * avoid overlapping requests.
     */
    var loading = false
    /**
     * The selected duration's ID is sent with every stock request, and it stays "1" until a
     * duration is picked.
     */
    var durationId = "1"
    /**
     * This is set when a page comes back short or the list has grown past the limit, and only
     * onDurationSelected clears it.
     */
    var endReached = false
    /**
     * It is assigned in onCreateView, so it can be used only after that method has returned.
     */
    lateinit var binding: FragmentHomeGainerStocksBinding
    /**
     * The view model is created on first use and scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this)[StockDetailsViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home_gainer_stocks, container, false)
        // missingId tracks which lookup is being tried, so the exception below names the first
        // required view that was not found.
        var missingId = R.id.idRvDuration
        val durationList = ViewBindings.findChildViewById(view, R.id.idRvDuration) as RecyclerView?
        if (durationList != null) {
            missingId = R.id.idRvNewsData
            val newsList = ViewBindings.findChildViewById(view, R.id.idRvNewsData) as RecyclerView?
            if (newsList != null) {
                // The root is cast to LinearLayout, so a layout with another root type fails here
                // with ClassCastException.
                val root = view as LinearLayout
                binding = FragmentHomeGainerStocksBinding(root, durationList, newsList)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments!!.getString("key")
        // When offline, durations are not requested, but the stock list below is still set up and
        // loadStocks shows its own offline toast.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // The observer is bound to the fragment view's lifecycle.
            viewModel.getDurations(
                requireActivity(),
            ).observe(viewLifecycleOwner) { result: ApiResult<*>? ->
                when (result!!.status) {
                    ResultStatus.SUCCESS -> {
                        CommonUtils.dismissProgressDialog()
                        (result.data as? MutableList<DurationResModel>)?.let { branchesList ->
                            if (branchesList.isNotEmpty()) {
                                binding.idRvDuration.also {
                                    it.visibility = View.VISIBLE
                                    // Passing this fragment as the listener sends taps on a
                                    // duration to onDurationSelected.
                                    it.adapter = DurationAdapter(
                                        requireActivity(),
                                        branchesList,
                                        this
                                    )
                                }
                            } else {
                                // A null or empty duration list is passed to AppUtils.hide instead of
                                // being shown.
                                AppUtils.hide(binding.idRvDuration)
                            }
                        }
                    }
                    ResultStatus.LOADING -> {
                    }
                    ResultStatus.ERROR -> {
                        CommonUtils.dismissProgressDialog()
                        Log.e(logTag, "GetAboutUsApi ERROR: ${result.message}")
                    }
                    ResultStatus.EXCEPTION -> {
                        CommonUtils.dismissProgressDialog()
                        Log.e(logTag, "GetAboutUsApi ERROR: ${result.message}")
                    }
                }
            }
        }
        // The same layout manager is given to the scroll listener, which uses it to find visible
        // positions.
        val layoutManager = LinearLayoutManager(requireActivity())
        // adapter keeps the plain StockListAdapter even after the RecyclerView gets the ad
        // wrapper, so loadStocks updates rows and the loading footer through it.
        adapter = StockListAdapter(requireActivity(), this)
        binding.idRvNewsData.layoutManager = layoutManager
        binding.idRvNewsData.adapter = adapter

        // Wrap the stock list with native ads when they are enabled
        if (PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1") {
            val adId: String = getString(R.string.nativeId)
            // The wrapper is built around the existing stock adapter, uses CommonUtils.retryCount
            // as its retry count, and then replaces it on the RecyclerView.
            val adAdapter = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(adId, adapter!!)
                .setRetryCount(CommonUtils.retryCount)
                .build()
            binding.idRvNewsData.adapter = adAdapter
        }

        binding.idRvNewsData.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            // These overrides read the fragment's fields on each call, so changes made in
            // loadStocks take effect on the next scroll.
            override val isLoading get() = loading
            override fun isLastPage() = endReached
            override fun loadMoreItems() {
                CommonUtils.dismissProgressDialog()
                if (!endReached && !loading) {
                    // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                    // when no row is fully visible, which gives target 0 and skips the load. For
                    // example, a first full row at 3 gives target 4 and a request for the next
                    // page.
                    val target = layoutManager.findFirstCompletelyVisibleItemPosition() + 1
                    if (target > 0) {
                        // page is advanced and loading set before the request, so another scroll
                        // event cannot start a second request while this one runs.
                        page++
                        loading = true
                        loadStocks(true)
                    } else {
                        loading = false
                    }
                }
            }
        })
        // The first load uses isReload=false. That shows the blocking dialog and, on an empty or
        // failed result, hands the list to AppUtils.hide.
        loadStocks(false)
    }

    /**
     * Fetches the current page for durationId. isReload=true means a page append from the scroll
     * listener, and false means a first load or a duration change.
     */
    private fun loadStocks(isReload: Boolean) {
        if (!AppUtils.isNetworkConnected(
                requireActivity()
            )
        ) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            // When offline during an append, the scroll listener's page increment is undone and
            // loading cleared, so a later scroll retries the same page.
            if (isReload) {
                loading = false
                page--
            }
        } else {
            viewModel.getGainersStocks(
                requireActivity(),
                durationId,
                page.toString(),
                pageSize.toString()
            ).observe(viewLifecycleOwner) { result: ApiResult<*>? ->
                when (result!!.status) {
                    ResultStatus.SUCCESS -> {
                        CommonUtils.dismissProgressDialog()
                        // The unchecked cast assumes the repository delivers a list of
                        // OnAllStocksModel for this request.
                        val results : MutableList<OnAllStocksModel>? = result.data as MutableList<OnAllStocksModel>?
                        Log.e(logTag, "onGoingList : ${Gson().toJson(results)}")
                        if (results != null && results.size > 0) {
                            binding.idRvNewsData.visibility = View.VISIBLE
                            val limit: Int = pageSize
                            // An append hides the footer and clears loading before adding rows,
                            // and passes false to updateItems, while a first load passes true.
                            if (isReload) {
                                adapter?.hideLoading()
                                loading = false
                                if (results.size > 0) {
                                    adapter?.updateItems(results, false)
                                    // A page with fewer than 10 rows is taken as the last one; for
                                    // example, 7 rows sets endReached.
                                    if (results.size < 10) {
                                        endReached = true
                                    } else if (limit < (adapter?.getItemCount() ?: 0) / 10) {
                                        endReached = true
                                    } else {
                                        // More pages may follow, so the footer is shown again for
                                        // the next scroll to trigger.
                                        adapter?.showLoading()
                                    }
                                }
                            } else {
                                if (results.size > 0) {
                                    Log.e(logTag,"no reload")
                                    adapter?.updateItems(results, true)
                                    if (results.size < 10) {
                                        endReached = true
                                    } else if (limit < (adapter?.getItemCount() ?: 0) / 10) {
                                        endReached = true
                                    } else {
                                        adapter?.showLoading()
                                    }
                                }
                            }
                        } else {
                            // An empty page during an append only removes the footer, while an
                            // empty first load hides the whole list.
                            if (isReload)
                                adapter?.hideLoading()
                            else {
                                AppUtils.hide(binding.idRvNewsData)
                                Log.e(logTag, "No Data found")
                            }
                        }
                    }
                    ResultStatus.LOADING -> {
                        // The blocking dialog is shown only for first loads, and appends rely on
                        // the list footer instead.
                        if (!isReload) CommonUtils.showProgressDialog(
                            requireActivity(),
                            getString(R.string.please_wait)
                        )
                    }
                    ResultStatus.ERROR->{
                        CommonUtils.dismissProgressDialog()
                        // A failed page load keeps the rows already shown and the footer, and the
                        // next scroll asks for the same page.
                        if (!isReload) AppUtils.hide(binding.idRvNewsData)
                        else {
                            loading = false
                            page--
                        }
                        Log.e(logTag, "OnGoing ERROR: ${result.message}")
                    }
                    // An exception is handled exactly like ERROR.
                    ResultStatus.EXCEPTION->{
                        CommonUtils.dismissProgressDialog()
                        if (!isReload) AppUtils.hide(binding.idRvNewsData)
                        else {
                            loading = false
                            page--
                        }
                        Log.e(logTag, "OnGoing ERROR: ${result.message}")
                    }
                }
            }
        }
    }

    /**
     * Records the choice, raises the stored interstitial ad count by one, and opens
     * DetailsTabActivity with the stock as the "stocksDetailsData" extra.
     */
    override fun onStockSelected(stock: OnAllStocksModel) {
        selectedStock = stock
        detailsOpenState = 1

        val count = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(logTag, "AddCount $count")
        var interstitialAdCount = (count + 1)
        Log.e(logTag, "AddCount ++ $interstitialAdCount")
        // putInt takes the value first and the key second.
        PrefManager.getInstance(requireActivity()).putInt(interstitialAdCount, "interstitialAdCount")

        // detailsOpenState was set to 1 just above, so this branch runs on every selection.
        if (detailsOpenState == 1) {
            selectedStock?.let {
                AppUtils.startActivity(requireActivity(),
                    Intent(
                    requireActivity(),
                    DetailsTabActivity::class.java,
                ).putExtra("stocksDetailsData", it))
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * A duration change reloads from page 1 with isReload=false.
     */
    override fun onDurationSelected(position: Int, data: List<DurationResModel>) {
        // page and endReached are reset so that the scroll listener can page through the new
        // duration from the start.
        durationId = data[position].getId().toString()
        page = 1
        endReached = false
        loadStocks(false)
    }
}
