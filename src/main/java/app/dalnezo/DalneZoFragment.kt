/*
 * Shows a paged list of OnDalneZoModel rows in a RecyclerView, with a no-data panel and a
 * server-error panel in the same layout. onCreateView binds the three views, and onViewCreated
 * resets the paging state, builds the list and asks for the first page. Each loadBlockDeals call
 * starts AllBlockDealsCoroutine on the view model with a fresh LiveData and passes its results to
 * a DalneZoResponseHandler. That handler reads and writes page, isLoading, isLastPage, adapter and
 * binding on this fragment. A DalneZoScrollListener gets the fragment and its layout manager, so
 * it can reach the same fields.
 */
package app.dalnezo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.dalrotra.smezone.R
import app.ui.binding.NoDataExistBinding
import app.ui.binding.NoDataListErrorBinding
import app.ui.binding.ServerErrorBinding
import app.adapter.OnDalneZoAdapter
import app.ads.AdAdapter
import app.repository.ApiResult
import app.stock.fetch.AllBlockDealsCoroutine
import com.dalrotra.smezone.responseBean.OnDalneZoModel
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.PrefManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DalneZoFragment : Fragment(), OnDalneZoAdapter.OnBlockListener {

    /**
     * Set only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NoDataListErrorBinding

    val TAG: String = DalneZoFragment::class.java.simpleName

    /**
     * This is sent as the page size and matched by the 10-row checks in DalneZoResponseHandler,
     * so change them together.
     */
    val pageSize = 10
    val viewModel: StockDetailsViewModel by lazy { ViewModelProvider(this).get(StockDetailsViewModel::class.java)}
    /**
     * Page number sent with each request, starting at 1; the response handler lowers it by one
     * when a later page fails, so the same number goes out again.
     */
    var page: Int = 1
    lateinit var linearLayoutManager: LinearLayoutManager
    var adapter: OnDalneZoAdapter? = null
    /**
     * Cleared by the response handler once a later page ends in success or error.
     */
    var isLoading: Boolean = false
    /**
     * Set by the response handler when a page comes back with fewer than 10 rows, or when the list
     * has grown past the item limit.
     */
    var isLastPage: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_all_block_deal, container, false)

        // missingId holds the id being looked up, so the exception names the first absent view;
        // e.g. if idNoDataExist is found but idRvDalneZo isn't, the message names idRvDalneZo.
        var missingId = R.id.idNoDataExist
        val noDataView = ViewBindings.findChildViewById<View>(rootView, R.id.idNoDataExist)
        if (noDataView != null) {
            val noDataBinding = NoDataExistBinding(noDataView as LinearLayout)

            missingId = R.id.idRvDalneZo
            val list = ViewBindings.findChildViewById(rootView, R.id.idRvDalneZo) as RecyclerView?
            if (list != null) {
                missingId = R.id.serverErrorView
                val serverErrorView = ViewBindings.findChildViewById<View>(rootView, R.id.serverErrorView)
                if (serverErrorView != null) {
                    val errorLayout = serverErrorView as LinearLayout
                    // The layout root must be a LinearLayout or the cast throws. The server-error
                    // layout is both the root and idllServerError of its binding, so hiding
                    // idllServerError hides the whole panel.
                    binding = NoDataListErrorBinding(rootView as LinearLayout, noDataBinding, list, ServerErrorBinding(errorLayout, errorLayout))
                    return rootView
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated view lists the deals again from the first page.
        page = 1
        isLoading = false
        isLastPage = false
        setupRecyclerView()
        loadBlockDeals( false)
    }

    /**
     * isReload is false for the first page from onViewCreated. It is handed on to the response
     * handler, which uses it to choose between progress-dialog handling and loader-row handling.
     */
    fun loadBlockDeals(isReload: Boolean) {
        // When this check fails, the check_connection message is shown and no request is made; a
        // later page puts page and isLoading back, so the next scroll asks for it again.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(
                requireActivity(),
                getString(R.string.check_connection)
            )
            if (isReload) { isLoading = false; page-- }
            return
        }
        val liveData = MutableLiveData<ApiResult<List<OnDalneZoModel>>>()
        // page and pageSize are read when the block runs, not when it is built, because the lambda
        // reads the fragment's fields.
        val coroutine: suspend CoroutineScope.() -> Unit = {
            AllBlockDealsCoroutine(
                liveData,
                requireActivity(),
                page.toString(),
                pageSize.toString(),
                "en"
            )
        }
        viewModel.launch(viewModel.launchContext(), block = coroutine)
        // A new LiveData per request keeps each handler to its own result. The observer follows
        // the fragment view's lifecycle.
        liveData.observe(viewLifecycleOwner, ObserverWrapper(DalneZoResponseHandler(this, isReload)))
    }

    fun setupRecyclerView() {
        // Each call builds a new, empty OnDalneZoAdapter, so rows added to an earlier adapter no
        // longer show.
        linearLayoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        adapter =
            OnDalneZoAdapter(
                requireActivity(),
                ArrayList(),
                this@DalneZoFragment
            )
        binding.idRvDalneZo.layoutManager = linearLayoutManager
        binding.idRvDalneZo.adapter = adapter
        // When the nativeAd preference is "1", the list shows an AdAdapter wrapped around the same
        // OnDalneZoAdapter. The adapter field still points at the inner adapter, which the
        // response handler fills.
        if (PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1") {
            val finalAdapter: AdAdapter = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(
                getString(R.string.nativeId),
                adapter!!
            )
                .setLimit(CommonUtils.pageLimit)
                .build()
            binding.idRvDalneZo.adapter = finalAdapter
        }
        binding.idRvDalneZo.addOnScrollListener(
            DalneZoScrollListener(
                this@DalneZoFragment,
                linearLayoutManager
            )
        )
    }

}
