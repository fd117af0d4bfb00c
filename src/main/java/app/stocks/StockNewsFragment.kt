/*
 * Shows a paged list of news for one stock, in one of two sort orders picked with two tabs.
 * onViewCreated reads the stock from the arguments, builds the list and loads page 1. Each
 * loadNews call starts a StockNewsLoader in the view model's scope and observes a new LiveData
 * through NewsObserver. Its NewsResponseHandler fills the adapter and updates the shared page,
 * isLoading and hasReachedEnd fields, which NewsScrollListener also receives through this
 * fragment. Clicking an item increments a stored interstitial counter and opens a web detail
 * activity.
 */
package app.stocks

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnStockNewsModel
import com.dalrotra.smezone.view.activity.StockNewsWebDetailsActivity
import app.adapter.StockNewsAdapter
import app.ads.AdAdapter
import app.repository.ApiResult
import app.repository.ResultStatus
import app.stock.fetch.StockDetailsViewModel
import app.stock.fetch.StockNewsLoader
import kotlinx.coroutines.launch
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.FragmentStockNewsDataBinding
import androidx.core.content.ContextCompat

class StockNewsFragment : Fragment(), StockNewsAdapter.OnNewsListener {
    private val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }
    val logTag = StockNewsFragment::class.java.simpleName

    /**
     * page is sent as the page number. It goes back to 1 for every fresh load and is decremented
     * when a later page fails.
     */
    var page = 1
    var pageSize = 10
    /**
     * Set to true when a page returns fewer than 10 items, or when the adapter's item count
     * divided by 10 exceeds pageSize.
     */
    var hasReachedEnd = false
    /**
     * Cleared when a later page succeeds, fails, or cannot start because there is no connection.
     */
    var isLoading = false
    var sortBy = "0"  // 1= "relevance",  0= "Date"
    var newsAdapter: StockNewsAdapter? = null
    var stockDetails: OnAllStocksModel? = null
    var selectedNews: OnStockNewsModel? = null
    lateinit var binding: FragmentStockNewsDataBinding
    lateinit var linearLayoutManager : LinearLayoutManager
    /**
     * Set to 1 on every click just before it is checked in onNewsClick.
     */
    var adState = -1
    var adCount = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val mView = inflater.inflate(R.layout.fragment_stock_news_data, container, false)
        binding = FragmentStockNewsDataBinding.bind(mView)
        return mView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The `!!` throws if the fragment was created without arguments.
        val bundle = arguments!!
        var from: String? = null
        from = bundle.getString("key")

        stockDetails =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
            else
                bundle.getSerializable("stocksDetailsData") as OnAllStocksModel?

        // A recreated view lists the news again from the first page.
        page = 1
        isLoading = false
        hasReachedEnd = false
        // The adapter must exist before loadNews, because the response handler adds items to
        // newsAdapter.
        setupRecyclerView()
        loadNews(false)

        // Each tab marks itself selected and the other unselected, switches sortBy, resets paging
        // and reloads from page 1; the first-page response rebuilds the adapter, so items from the
        // other order are dropped.
        binding.secondText.setOnClickListener {
            updateTabStyle(binding.secondText, true)
            updateTabStyle(binding.firstText, false)
            sortBy = "1"
            page = 1
            isLoading = false
            hasReachedEnd = false
            loadNews(false)
        }

        binding.firstText.setOnClickListener {
            updateTabStyle(binding.firstText, true)
            updateTabStyle(binding.secondText, false)
            sortBy = "0"
            page = 1
            isLoading = false
            hasReachedEnd = false
            loadNews(false)
        }

    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * isLoadMore false means a first page, which shows the progress dialog and rebuilds the list;
     * true means the results are appended behind the loading row.
     */
    fun loadNews(isLoadMore: Boolean) {
        // When the AppUtils.isNetworkConnected check fails, nothing is fetched and no observer is attached.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            // A later page puts page and isLoading back, so the next scroll asks for it again.
            if (isLoadMore) { isLoading = false; page-- }
            return
        }

        // With a null stock or an empty security ID, nothing is fetched.
        stockDetails?.securityID?.takeIf { it.isNotEmpty() }?.let { securityId ->
            val newsData = MutableLiveData<ApiResult<List<OnStockNewsModel>>>()
            val fetcher = StockNewsLoader(
                newsData,
                requireActivity(),
                securityId,
                page.toString(),
                pageSize.toString(),
                sortBy,
                "en"
            )

            // Each call creates its own LiveData and observer, so a response only reaches the
            // handler made for that call, with that call's isLoadMore value.
            viewModel.launch(viewModel.coroutineContext) { fetcher() }
            newsData.observe(
                viewLifecycleOwner,
                NewsObserver(NewsResponseHandler(this, isLoadMore))
            )
        }
    }

    /**
     * A selected tab gets a colorText background with white text; an unselected tab gets the
     * reverse.
     */
    private fun updateTabStyle(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.backgroundTintList = ColorStateList.valueOf(
                requireActivity().getColor(R.color.colorText)
            )
            textView.setTextColor(ContextCompat.getColor(requireActivity(),R.color.colorWhite))
        } else {
            textView.backgroundTintList = ColorStateList.valueOf(
                requireActivity().getColor(R.color.colorWhite)
            )
            textView.setTextColor(ContextCompat.getColor(requireActivity(),R.color.colorText))
        }
    }

    /**
     * Every click reads the stored interstitialAdCount, adds one and writes it back, so 4 becomes
     * 5. The detail activity then opens with the item as the businessNewsData extra, and only a
     * null item stops it.
     */
    override fun onNewsClick(newsData: OnStockNewsModel?) {
        selectedNews = newsData
        adState = 1
        val prefManagerProvider = PrefManager.Prefs
        adCount = prefManagerProvider.getInstance(requireActivity()).interstitialAdCount
        Log.e(logTag, "AddCount $adCount")
        adCount += 1
        Log.e(logTag, "AddCount ++ $adCount")
        prefManagerProvider.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")
        if (adState == 1 && selectedNews != null) {
            AppUtils.startActivity(requireActivity(),
                Intent(
                    requireActivity(),
                    StockNewsWebDetailsActivity::class.java
                )
                    .putExtra("businessNewsData", selectedNews))
        }
    }


    companion object {
        const val START_PAGE = 0
    }

    /**
     * Wraps a function as a LiveData Observer; two observers compare equal only when they wrap the
     * same function instance.
     */
    private class NewsObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
        override fun onChanged(value: Any?) = function(value)
        override fun equals(other: Any?): Boolean {
            return (other is StockNewsFragment.NewsObserver && function == other.function)
        }


        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    /**
     * Each call creates a new adapter, so previous items are dropped; it runs on view creation and
     * again when a first page arrives.
     */
    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity())
        newsAdapter = StockNewsAdapter(requireActivity(), this)
        binding.list.layoutManager = linearLayoutManager
        binding.list.adapter = newsAdapter


        // Wrap the news adapter in the native ad adapter when enabled in preferences
        if (PrefManager.getInstance(requireActivity())
                .getString("nativeAd") == "1"
        ) {
            val nativeAdAdapter =
                AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(
                    getString(R.string.nativeId),
                    newsAdapter!!
                )
                    .setRetryCount(CommonUtils.retryCount).build()
            binding.list.adapter = nativeAdAdapter
        }

        binding.list.addOnScrollListener(NewsScrollListener(this, linearLayoutManager))

    }

    private class NewsResponseHandler(
        private val fragment: StockNewsFragment,
        private val isLoadMore: Boolean
    ) : Function1<Any?, Unit> {

        override fun invoke(result: Any?) {
            // The cast throws if the observed value is not an ApiResult.
            val networkResult = result as ApiResult<*>

            when (networkResult.status) {
                ResultStatus.SUCCESS -> {
                    CommonUtils.dismissProgressDialog()
                    val responseData = networkResult.data as List<OnStockNewsModel>?

                    Log.e(fragment.logTag,"getStockNewsApi : "+ Gson().toJson(responseData))
                    if (responseData != null && responseData.size > 0) {

                        fragment.binding.list.visibility = View.VISIBLE
                        AppUtils.hide(fragment.binding.noDataView.root)
                        if (isLoadMore) {
                            fragment.newsAdapter?.removeLoadingItem()
                            fragment.isLoading = false
                        }else{
                            Log.e(fragment.logTag, "no reload")
                            // Rebuilding here clears items left from an earlier sort or first load
                            // before this page is added.
                            fragment.setupRecyclerView()

                        }

                        fragment.newsAdapter?.let {
                            responseData.forEach { newsItem ->
                                it.addNews(newsItem)
                            }
                        }

                        // A page shorter than 10 items marks the end. Otherwise totalPages is the
                        // item count divided by 10: with 30 items it is 3, 10 < 3 is false, and a
                        // loading row is added; at 110 items it is 11, and 10 < 11 ends paging.
                        if (responseData.size < 10) {
                            fragment.hasReachedEnd = true
                        } else {
                            val totalPages = fragment.newsAdapter?.getItemCount()?.div(10)
                            if (fragment.pageSize < (totalPages ?: 0)) {
                                fragment.hasReachedEnd = true
                            } else {
                                // The loading flag and an empty OnStockNewsModel make up the
                                // loading row at the end, which removeLoadingItem takes away when
                                // the next page returns.
                                fragment.newsAdapter?.loading = true // Add loading view
                                fragment.newsAdapter?.let {
                                    it.addNews(OnStockNewsModel()) // Add empty model for loading
                                }
                            }
                        }
                    } else {
                        // An empty later page only removes the loading row; an empty first page
                        // hides the list and shows the no-data view.
                        if (isLoadMore) {
                            fragment.newsAdapter?.removeLoadingItem()
                        } else {
                            AppUtils.hide(fragment.binding.list)
                            fragment.binding.noDataView.root.visibility = View.VISIBLE
                            Log.e(fragment.logTag, "No Data found")
                        }
                    }
                }

                ResultStatus.LOADING -> {
                    // The progress dialog is shown only for first-page loads and is dismissed on
                    // success, error or exception.
                    if (!isLoadMore) {
                        CommonUtils.showProgressDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.please_wait)
                        )
                    }
                }

                ResultStatus.EXCEPTION, ResultStatus.ERROR -> {
                    CommonUtils.dismissProgressDialog()
                    // A failed first page replaces the list with the no-data view.
                    if (!isLoadMore) {
                        AppUtils.hide(fragment.binding.list)
                        fragment.binding.noDataView.root.visibility = View.VISIBLE
                    } else {
                        // The failed page's loading row goes, and the next scroll asks for it
                        // again.
                        fragment.newsAdapter?.removeLoadingItem()
                        fragment.isLoading = false
                        fragment.page--
                    }
                    Log.e(fragment.logTag, "OnGoing ERROR: " + networkResult.message)
                }
            }
        }
    }
}
