/*
 * Shows a paged news list and opens a stock details screen when a news item is tapped.
 * onCreateView binds the RecyclerView by hand. onViewCreated sets up NewsAdapter, wraps it in a
 * native ad adapter when the stored "nativeAd" preference is "1", adds NewsPaginationListener and
 * requests the first page. loadNews runs StockNewsFetch in the view model's scope and observes a
 * fresh LiveData for that one request. It appends results, adds a placeholder row while more pages
 * may follow, and sets reachedEnd on a short page. A failed paging call steps page back and clears
 * isLoadingMore, so whoever asks for the next page must advance page and set isLoadingMore first.
 */
package app.stocks

import android.content.Intent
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
import app.adapter.NewsAdapter
import app.stock.fetch.StockDetailsViewModel
import app.stock.fetch.StockNewsFetch
import app.ui.CommonUtils
import app.ui.PrefManager
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.measurement.FragmentNewsDataBinding
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnNewsModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import kotlinx.coroutines.launch
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ads.AdAdapter

open class NewsFragment : Fragment(), NewsAdapter.OnNewsListener {

    private var newsAdapter: NewsAdapter? = null
    /**
     * Becomes true when a page holds fewer than pageSize items. Nothing shown here sets it back to
     * false.
     */
    var reachedEnd = false
    /**
     * Cleared when a paging request succeeds with data, fails, or cannot start because there is no
     * network.
     */
    var isLoadingMore = false
    var selectedNews:OnNewsModel? = null
    private var adCount:Int = 0
    lateinit var binding: FragmentNewsDataBinding
    var showAdOnClick = -1
    val TAG: String = NewsFragment::class.java.getSimpleName()
    /**
     * Page numbers start at 1. The current value is sent as text with each request.
     */
    var page = 1
    private val pageSize = 10
    /**
     * lazy delays creation until first use, after the fragment is attached.
     * ViewModelProvider(this) ties the view model to this fragment.
     */
    private val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View {
        val view: View = inflater.inflate(R.layout.fragment_news_data, container, false)
        val idRvNewsData = ViewBindings.findChildViewById(view, R.id.idRvNewsData) as RecyclerView?
        if (idRvNewsData == null) {
            val missingId = view.getResources().getResourceName(R.id.idRvNewsData)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The root view must be a LinearLayout, or this cast throws.
        val layout = view as LinearLayout
        binding = FragmentNewsDataBinding(layout, idRvNewsData)
        return layout
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        // Throws if the fragment was created without arguments.
        val args: Bundle = arguments!!
        args.getString("key")

        val llm = LinearLayoutManager(requireActivity())

        // Kept as a field because loadNews adds items and placeholder rows to this adapter
        // directly, even when the RecyclerView shows the ad adapter that wraps it.
        newsAdapter = NewsAdapter(requireActivity(), this)

        binding.idRvNewsData.setLayoutManager(llm)
        binding.idRvNewsData.setAdapter(newsAdapter)

        if (PrefManager.getInstance(requireActivity()).getString("nativeAd").equals("1")) {
            val nativeAdUnitId = getString(R.string.nativeId)
            val adAdapterBuilder = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(
                nativeAdUnitId, newsAdapter!!
            )
            adAdapterBuilder.setRetryCount(CommonUtils.retryCount)
            val adAdapter = adAdapterBuilder.build()
            // This replaces the adapter set above. newsAdapter stays the one that data is added
            // to.
            binding.idRvNewsData.setAdapter(adAdapter)
        }

        binding.idRvNewsData.addOnScrollListener(NewsPaginationListener(llm, this))
        // The first load is not a paging call, so it shows the progress dialog and hides the list
        // on failure.
        loadNews(false)
    }

    fun loadNews(isPaging: Boolean) {
        // When offline, a paging call undoes the page step, so the same page is requested again
        // later.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            if (isPaging) {
                isLoadingMore = false
                page--
            }
            return
        }

        // Each call gets its own LiveData, so an observer sees only its own request. The fragment's
        // view is the owner, so the observer lives only as long as this view.
        val newsResponse = MutableLiveData<ApiResult<List<OnNewsModel>>>()

        // The fetch runs in the view model's coroutine scope and reports its states into
        // newsResponse. requireActivity inside the block throws if the fragment has detached by
        // then.
        viewModel.launch(viewModel.coroutineContext) {
            StockNewsFetch(newsResponse, requireActivity(), "$page","$pageSize","en")
        }

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        newsResponse.observe(viewLifecycleOwner) { ress ->

                when (ress.status) {
                    // The progress dialog is shown only for the first load; paging relies on the
                    // placeholder row instead.
                    ResultStatus.LOADING->{
                        if (!isPaging) CommonUtils.showProgressDialog(
                            requireActivity(), getString(R.string.please_wait)
                        )
                    }
                    ResultStatus.ERROR,ResultStatus.EXCEPTION->{
                        // showing error
                        CommonUtils.dismissProgressDialog()
                        // A failed first load hides the list.
                        if (!isPaging) AppUtils.hide(binding.idRvNewsData)
                        else {
                            // The placeholder row stays, and the next scroll asks for the same page.
                            isLoadingMore = false
                            page--
                        }
                        Log.e(TAG, "OnGoing ERROR: ${ress.message}")
                    }
                    ResultStatus.SUCCESS->{
                        CommonUtils.dismissProgressDialog()
                        val onGoingList = ress.data
                        Log.e(TAG, "onGoingList : " + Gson().toJson(onGoingList))
                        // An empty or null result goes to the else branch below.
                        if (onGoingList != null && onGoingList.size > 0) {

                            binding.idRvNewsData.setVisibility(View.VISIBLE)
                            // The placeholder row is removed before appending, so new items follow
                            // the previous ones directly.
                            if (isPaging) {
                                newsAdapter?.removeLoadingItem()
                                isLoadingMore = false
                                if (onGoingList.size > 0) {
                                    newsAdapter?.let {
                                        for (dummy in onGoingList) {
                                            it.addNews(dummy)
                                        }
                                    }
                                    // A short page ends paging. For example, 7 items with a
                                    // pageSize of 10 set reachedEnd and add no placeholder.
                                    if (onGoingList.size < pageSize) {
                                        reachedEnd = true
                                    } else {
                                        // On a full page, totalItems / 10 is compared with
                                        // pageSize. For example, 30 items give 3, which is not
                                        // above 10, so loading is set and an empty OnNewsModel is
                                        // added as the placeholder row. From 110 items (giving
                                        // 11), reachedEnd is set instead.
                                        val totalItems = newsAdapter?.getItemCount() ?: 0
                                        val totalPages = (totalItems / 10)
                                        if (pageSize < totalPages) {
                                            reachedEnd = true
                                        } else {
                                            newsAdapter?.let {
                                                it.loading = true
                                                val dummy = OnNewsModel()
                                                it.addNews(dummy)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The first load follows the same steps as paging, except it has
                                // no placeholder row to remove first.
                                if (onGoingList.size > 0) {
                                    Log.e(TAG, "no reload")
                                    newsAdapter?.let {
                                        for (dummy in onGoingList) {
                                            it.addNews(dummy)
                                        }
                                    }
                                    if (onGoingList.size < pageSize) {
                                        reachedEnd = true
                                    } else {
                                        val totalItems = newsAdapter?.getItemCount() ?: 0
                                        val totalPages = (totalItems / 10)
                                        if (pageSize < totalPages) {
                                            reachedEnd = true
                                        } else {
                                            newsAdapter?.let {
                                                it.loading = true
                                                val dummy = OnNewsModel()
                                                it.addNews(dummy)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {

                            // An empty result while paging only removes the placeholder row.
                            if (isPaging) {
                                newsAdapter?.removeLoadingItem()
                            } else {
                                // no data returned
                                AppUtils.hide(binding.idRvNewsData)
                                Log.e(TAG, "No Data found")
                            }
                        }
                    }
                }
        }
    }

    /**
     * Tapping a news item adds one to the stored counter under the same "interstitialAdCount" key
     * that DealsTabFragment writes to. It then opens the details screen for the item's first
     * linked security.
     */
    override fun onNewsClick(news:OnNewsModel) {
        selectedNews = news
        showAdOnClick = 1
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(TAG, "AddCount $adCount")
        adCount++
        Log.e(TAG, "AddCount ++ $adCount")
        PrefManager.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")
        if (showAdOnClick == 1) {
            if (selectedNews == null) return
            val model: OnAllStocksModel = OnAllStocksModel()
            var secName = ""
            // secId defaults to the news item's own id and secName to empty. When the item lists
            // securities, the first security's name and ID replace both.
            var secId = selectedNews!!.id
            if (selectedNews!!.newsItemSecurities != null && selectedNews!!.newsItemSecurities.size > 0) {
                secName = "${selectedNews!!.newsItemSecurities
                    .get(0).securityName}"

                secId = "${selectedNews!!.newsItemSecurities
                    .get(0).securityID}"
            }
            // The security name fills both the sector name and the name of the model.
            model.setSectorName(secName)
            model.setName(secName)
            model.setSecurityID(secId)
            // The model travels as the "stocksDetailsData" extra, the same key DealsTabFragment
            // reads its stock model from.
            requireActivity().startActivity(
                Intent(requireActivity(), DetailsTabActivity::class.java).putExtra(
                    "stocksDetailsData",
                    model
                )
            )

        }
    }

    override fun onStart() {
        super.onStart()
    }
}
