/*
 * Shows a paged list of released results, opens a detail screen for a tapped row and fills two
 * toggle labels through GrowthComparisonHandler. onViewCreated builds the RecyclerView, resets the
 * paging state and loads the first page. When the list scrolls near its end, PaginationListener
 * raises page, sets isLoading and calls loadData(true). loadData appends each page to the adapter
 * and, while more pages may follow, adds a plain object as a trailing placeholder row that the
 * next load removes. page, isLoading and isLastPage are shared between loadData and the scroll
 * listener, and a failed later page is rolled back so that it is requested again.
 */
package app.dalnezo

import app.adapter.ReleasedAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnReleasedModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import databinding.FragmentReleasedBinding
import app.stock.fetch.StockDetailsViewModel
import app.pagination.PaginationScrollListener
import app.repository.ResultStatus
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui2.ClickHandler

class ReleasedFragment : Fragment(), ReleasedAdapter.OnResultListener {

    /**
     * setupRecyclerView replaces this with a new empty adapter on each call, so items added
     * earlier are dropped; its items can mix OnReleasedModel rows with the placeholder object.
     */
    var adapter: ReleasedAdapter? = null
    private val viewModel by lazy { ViewModelProvider(this)[StockDetailsViewModel::class.java] }
    /**
     * Once this is true, the scroll listener stops asking for more pages.
     */
    var isLastPage: Boolean = false
    /**
     * This stays true from a scroll-triggered request until that page's result is handled, which
     * blocks overlapping requests.
     */
    var isLoading: Boolean = false
    val logTag: String = ReleasedFragment::class.java.simpleName
    /**
     * Pages are 1-based, so START_INDEX + 1 makes the first request page 1.
     */
    var page: Int = START_INDEX + 1
    /**
     * This is sent as the page size and also compared against the item-count limit in loadData.
     */
    var pageSize: Int = 10
    var selectedModel: OnReleasedModel? = null
    lateinit var binding: FragmentReleasedBinding
    /**
     * setupRecyclerView copies this into the adapter's period.
     */
    var dataType = "1"

    companion object {
        const val START_INDEX = 0
    }

    /*Ad parameter*/
    var adCount = 0
    /**
     * This stays -1 until the first row tap sets it to 1.
     */
    private var clickState = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReleasedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (AppUtils.isNetworkConnected(requireActivity())) {
            // Observing with viewLifecycleOwner stops label updates once the fragment's view is
            // destroyed.
            viewModel.growthComparisonFetch(requireActivity(), "en").observe(viewLifecycleOwner, Observer(GrowthComparisonHandler(this)))
        } else {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        }
        // The adapter must exist before loadData's callbacks touch it; the first-page success path
        // builds it again anyway.
        setupRecyclerView()
        // A recreated view lists the results again from the first page.
        page = START_INDEX + 1
        isLoading = false
        isLastPage = false
        loadData(false)
        binding.header.title.text = getString(R.string.results)
        binding.idTvYoy.setOnClickListener(YoyClickListener(this))
        binding.idTvHoH.setOnClickListener(ClickHandler(1, this))
    }

    /**
     * Called by the adapter when a row is tapped; it counts the tap for interstitial ads, then
     * opens DetailsTabActivity with the row copied into an OnAllStocksModel.
     */
    override fun onReleasedClick(t: OnReleasedModel) {
        selectedModel = t
        clickState = 1

        /*Capturing Ads*/
        adCount = PrefManager.getInstance(requireActivity()).interstitialAdCount
        Log.e(logTag, "AddCount $adCount")
        adCount += 1
        Log.e(logTag, "AddCount ++ $adCount")
        PrefManager.getInstance(requireActivity()).putInt(adCount, "interstitialAdCount")

        // Both conditions hold here, because both values were set at the top of this method.
        if (clickState == 1 && selectedModel != null) {
            val onAllStocksModel = OnAllStocksModel()
            onAllStocksModel.name = selectedModel!!.securityName
            onAllStocksModel.sectorName = selectedModel!!.securityName
            onAllStocksModel.slug = selectedModel!!.securitySlug
            onAllStocksModel.securityID = selectedModel!!.securityID
            onAllStocksModel.marketCap = selectedModel!!.marketCap
            // DetailsTabActivity receives the copy under the extra key "stocksDetailsData".
            AppUtils.startActivity(requireActivity(), Intent(requireActivity(), DetailsTabActivity::class.java).putExtra("stocksDetailsData", onAllStocksModel))
        }
    }

    /**
     * isReload false loads the first page, with a progress dialog and a rebuilt list, and hides
     * the list on empty or failed results. isReload true appends a later page after a scroll: it
     * removes the placeholder first and undoes the page increment on failure. Each call observes a
     * new LiveData from the view model.
     */
    fun loadData(isReload: Boolean) {
        if (AppUtils.isNetworkConnected(requireActivity())) {
            viewModel.releasedFetch(requireActivity(), page.toString(), pageSize.toString(), "en")
                .observe(viewLifecycleOwner, Observer {
                    when (it.status) {
                        ResultStatus.SUCCESS -> {
                            AppUtils.hide(binding.serverErrorView.idllServerError)
                            CommonUtils.dismissProgressDialog()
                            // This is a nullable cast, so a null result and an empty list both go
                            // to the else branch.
                            val releasedList = it.data as List<OnReleasedModel>?
                            Log.e(logTag, "onGoingList : " + Gson().toJson(releasedList))
                            if (releasedList != null && releasedList.isNotEmpty()) {
                                binding.idRvNewsData.visibility = View.VISIBLE
                                if (isReload) {
                                    // drop the trailing placeholder item before appending the next page
                                    adapter?.let { releasedAdapter ->
                                        val items = releasedAdapter.items
                                        val lastIndex = items.size - 1
                                        // Any item that is not an OnReleasedModel counts as the
                                        // placeholder row.
                                        if (items[lastIndex] !is OnReleasedModel) {
                                            items.removeAt(lastIndex)
                                            releasedAdapter.notifyItemRemoved(lastIndex)
                                        }
                                    }
                                    isLoading = false
                                    if (releasedList.size > 0) {
                                        adapter?.addReleasedItems(releasedList)
                                        // A page shorter than 10 means no more data follows; for
                                        // example, 7 items set isLastPage.
                                        if (releasedList.size < 10) {
                                            isLastPage = true
                                        } else {
                                            // For example, 30 items give a limit of 3, which is
                                            // not above pageSize 10, so another placeholder is
                                            // added. With pageSize 10, paging stops here only when
                                            // itemCount / 10 reaches 11, which needs an itemCount
                                            // of 110 or more.
                                            val limit = (adapter?.itemCount ?: 0) / 10
                                            if (pageSize < limit)
                                                isLastPage = true
                                            else {
                                                adapter?.let { releasedAdapter ->
                                                    val items = releasedAdapter.items
                                                    // A plain object acts as the trailing loading row;
                                                    // the next reload removes it.
                                                    items.add(Any())
                                                    releasedAdapter.notifyItemInserted(items.size - 1)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (releasedList.size > 0) {
                                        Log.e(logTag, "no reload")
                                        // The first page starts from a fresh empty adapter before
                                        // its items are added.
                                        setupRecyclerView()
                                        adapter?.addReleasedItems(releasedList)
                                        if (releasedList.size < 10) {
                                            isLastPage = true
                                        } else {
                                            val limit = (adapter?.itemCount ?: 0) / 10
                                            if (pageSize < limit)
                                                isLastPage = true
                                            else {
                                                adapter?.let { releasedAdapter ->
                                                    val items = releasedAdapter.items
                                                    items.add(Any())
                                                    releasedAdapter.notifyItemInserted(items.size - 1)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // An empty later page only removes the placeholder row; isLoading
                                // and isLastPage are not changed here.
                                if (isReload) {
                                    adapter?.let { releasedAdapter ->
                                        val items = releasedAdapter.items
                                        val lastIndex = items.size - 1
                                        if (items[lastIndex] !is OnReleasedModel) {
                                            items.removeAt(lastIndex)
                                            releasedAdapter.notifyItemRemoved(lastIndex)
                                        }
                                    }
                                } else {
                                    // An empty first page hides the list entirely.
                                    AppUtils.hide(binding.idRvNewsData)
                                    Log.e(logTag, "No Data found")
                                }
                            }
                        }
                        ResultStatus.LOADING -> {
                            // Only the first page blocks the screen with a dialog; later pages
                            // show the placeholder row instead.
                            if (!isReload) CommonUtils.showProgressDialog(requireActivity(), getString(R.string.please_wait))
                        }
                        ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                            CommonUtils.dismissProgressDialog()
                            val message = it.message
                            if (!isReload) {
                                AppUtils.hide(binding.idRvNewsData)
                                // Only a timeout message brings up the server-error view.
                                if (message.contains(getString(R.string.timeOutException))) {
                                    binding.serverErrorView.idllServerError.visibility = View.VISIBLE
                                }
                            } else {
                                // A later page that fails drops the placeholder row and is asked
                                // for again on the next scroll.
                                val items = adapter?.items
                                if (items != null && items.isNotEmpty() && items.last() !is OnReleasedModel) {
                                    items.removeAt(items.size - 1)
                                    // After the removal, items.size equals the removed index; for
                                    // example, 21 items lose index 20 and leave a size of 20.
                                    adapter?.notifyItemRemoved(items.size)
                                }
                                isLoading = false
                                // This undoes loadMoreItems' increment, so the same page number is
                                // requested again.
                                page--
                            }
                            Log.e(logTag, "OnGoing ERROR: $message")
                        }
                    }
                })
        } else {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            // A later page puts page and isLoading back, so the next scroll asks for it again.
            if (isReload) { isLoading = false; page-- }
        }
    }

    /**
     * Connects the scroll listener's paging hooks to the fragment's page, isLoading and isLastPage
     * fields.
     */
    private inner class PaginationListener(linearLayoutManager: LinearLayoutManager) :
        PaginationScrollListener(linearLayoutManager) {

        override fun loadMoreItems() {
            Log.e(logTag, "loadMoreItems")
            // isLoading is set before the request starts, so further scroll events do not fire a
            // second load for the same page.
            this@ReleasedFragment.isLoading = true
            page++
            loadData(true)
        }

        override fun isLastPage(): Boolean {
            return this@ReleasedFragment.isLastPage
        }

        override val isLoading: Boolean
            get() = this@ReleasedFragment.isLoading
    }

    /**
     * A selected button gets a colorText background with white text; an unselected one gets the
     * reverse.
     */
    fun setToggleStyle(button: TextView, isSelected: Boolean) {
        if (isSelected) {
            button.backgroundTintList = ColorStateList.valueOf(requireActivity().getColor(R.color.colorText))
            button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        } else {
            button.backgroundTintList = ColorStateList.valueOf(requireActivity().getColor(R.color.colorWhite))
            button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorText))
        }
    }

    /**
     * Each call creates a new layout manager and an empty adapter. addOnScrollListener adds to any
     * listener attached by an earlier call rather than replacing it.
     */
    fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        adapter = ReleasedAdapter(requireActivity(), ArrayList(), this@ReleasedFragment)
        binding.idRvNewsData.layoutManager = linearLayoutManager
        binding.idRvNewsData.adapter = adapter
        // The period is set from dataType right after the adapter is created, before any items
        // arrive.
        adapter?.period = dataType
        binding.idRvNewsData.addOnScrollListener(PaginationListener(linearLayoutManager))
    }
}
