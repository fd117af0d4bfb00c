/*
 * Shows a paged list of corporate-action news for the stock passed in the fragment arguments.
 * onViewCreated reads the stock, resets the paging state and builds the list, then calls loadNews,
 * which starts a fetch whose results a CorpActionNewsResultHandler applies to this fragment. The
 * page, loading and lastPage fields are shared with that handler. The scroll listener raises page
 * and sets loading before asking for the next page. The handler then clears loading, appends rows
 * and sets lastPage.
 */
package app.stocks

import app.pagination.PaginationScrollListener
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CorpActionAdapter
import app.ads.AdAdapter
import app.repository.ApiResult
import app.stock.fetch.CorporateActionsNewsFetch
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.FragmentCorpActionNewsBinding
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnCorpActionNewsModel
import kotlinx.coroutines.launch

/** Corporate-action news list for one stock. */
open class CorpActionNewsFragment : Fragment(), CorpActionAdapter.NewsListener {

    /**
     * Scoped to this fragment through ViewModelProvider. It is also the coroutine scope that
     * loadNews launches each fetch in.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(StockDetailsViewModel::class.java)
    }
    var stockDetails: OnAllStocksModel? = null
    /**
     * Rows asked for per request. The handler treats a page of fewer than 10 rows as the last one.
     */
    val pageSize = 10
    /**
     * Page number sent with each request, starting at 1. It is raised before a scroll-triggered
     * load and lowered again when that load fails.
     */
    var page = 1

    lateinit var binding: FragmentCorpActionNewsBinding
    var newsAdapter: CorpActionAdapter? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * True while a next page is in flight. The scroll listener reads it together with lastPage.
     */
    var loading = false
    var lastPage = false
    val logTag = CorpActionNewsFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCorpActionNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment was created without arguments.
        val bundle = arguments!!
        bundle.getString("key")
        // API 33 added the typed getSerializable overload, and older releases use the untyped one.
        // Both rely on the nullable cast, which yields null when the key is absent.
        stockDetails = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            bundle.getSerializable("stocksDetailsData")
        }) as OnAllStocksModel?
        // A recreated view lists the actions again from the first page.
        page = 1
        loading = false
        lastPage = false
        setupRecyclerView()
        loadNews(false)
    }

    /**
     * isReload is false for the first page, which shows a progress dialog and rebuilds the
     * adapter. It is true for a scroll-triggered page, which appends to the current list.
     */
    fun loadNews(isReload: Boolean) {
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            // A later page puts page and loading back, so the next scroll asks for it again.
            if (isReload) { loading = false; page-- }
            return
        }
        // Without a stock, or with an empty securityID, no request is made.
        val securityID = stockDetails?.securityID ?: return
        if (securityID.isEmpty()) return
        // A fresh LiveData per call gives each request its own observer and a handler bound to
        // that call's isReload.
        val result = MutableLiveData<ApiResult<List<OnCorpActionNewsModel>>>()
        // The fetch runs in the view model's coroutine context, with page and pageSize passed to
        // it as strings.
        viewModel.launch(
            viewModel.coroutineContext,
            block = { CorporateActionsNewsFetch(result, requireActivity(), securityID, page.toString(), pageSize.toString(), "en") }
        )
        // The observer follows the fragment view's lifecycle.
        result.observe(viewLifecycleOwner, Observer(CorpActionNewsResultHandler(this, isReload)))
    }

    /**
     * Builds a new adapter on every call, so any rows listed before are dropped. The result
     * handler calls it again before adding a first page.
     */
    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity())
        newsAdapter = CorpActionAdapter(requireActivity(), this)
        binding.idRvNewsData.setLayoutManager(linearLayoutManager)
        binding.idRvNewsData.setAdapter(newsAdapter)

        // Wrap the list adapter with native ads when they are enabled in the preferences.
        if (PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1") {
            val nativeId = getString(R.string.nativeId)
            // The ad adapter wraps newsAdapter. Rows are still added through newsAdapter while the
            // RecyclerView shows the wrapper.
            val builder = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(nativeId, newsAdapter!!)
            builder.setLimit(CommonUtils.pageLimit)
            val adAdapter = builder.build()
            binding.idRvNewsData.setAdapter(adAdapter)
        }

        // The listener gets the same layout manager as the list. Its overrides hand it the
        // fragment's lastPage and loading flags.
        binding.idRvNewsData.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return lastPage
            }

            override val isLoading: Boolean
                get() = loading

            // Raising page and setting loading before the request lets the listener see a load in
            // progress. A failed load undoes both.
            override fun loadMoreItems() {
                page++
                loading = true
                loadNews(true)
            }
        })
    }

    /**
     * Taps on a news row do nothing.
     */
    override fun onNewsClicked(obj: OnCorpActionNewsModel) {}

    override fun onStart() {
        super.onStart()
    }
}
