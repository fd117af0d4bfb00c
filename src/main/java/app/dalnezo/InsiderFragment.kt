/*
 * Shows insider deals as a paged list, requesting pages of pageSize items through
 * StockDetailsViewModel and appending each item to AllInsidersAdapter. onCreateView inflates the
 * binding, and onViewCreated resets the paging state, builds the list and asks for page 1. Later
 * pages come from the scroll listener set up in setupRecyclerView, which raises page and calls
 * loadInsiderData with reload true. page, isLoading and isLastPage are shared by the fragment and
 * that listener. A first-page load drives the progress dialog and the no-data and server-error
 * views, while later pages only manage the adapter's loader footer.
 */
package app.dalnezo

import app.pagination.PaginationScrollListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AllInsidersAdapter
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.FragmentInsiderBinding
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnInsiderModel
import app.ads.AdAdapter
import app.repository.ResultStatus

class InsiderFragment : Fragment(),AllInsidersAdapter.InsiderListener {

    var adapter: AllInsidersAdapter? = null
    val TAG = InsiderFragment::class.java.simpleName
    /**
     * One-based page number. loadMoreItems raises it before each request, and a failed later page
     * lowers it again, so a retry asks for the same page.
     */
    var page = 1
    private val pageSize = 10
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Only the scroll listener sets this to true. While it is true, the listener reports a load in
     * progress. The first-page load never touches it.
     */
    private var isLoading = false
    /**
     * Set once a page returns fewer than 10 items, or once the adapter holds more than pageLimit
     * tens of items.
     */
    private var isLastPage = false
    lateinit var binding: FragmentInsiderBinding

    /**
     * Created on first use and scoped to this fragment, so repeated loads share one ViewModel.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(StockDetailsViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated view lists the trades again from the first page.
        page = 1
        isLoading = false
        isLastPage = false
        setupRecyclerView()
        loadInsiderData(false)
    }

    private fun loadInsiderData(reload: Boolean) {
        if (AppUtils.isNetworkConnected(requireActivity())) {
            // The result is observed with the view's lifecycle owner, so updates stop once the
            // view is destroyed.
            viewModel.getAllInsiderDeals(requireActivity(), page.toString(), pageSize.toString())
                .observe(viewLifecycleOwner, {
                    when(it.status){
                        ResultStatus.LOADING -> {
                            // Only the first page blocks the screen with a dialog; later pages
                            // rely on the loader footer instead.
                            if (!reload) CommonUtils.showProgressDialog(requireActivity(),getString(R.string.please_wait))
                        }
                        ResultStatus.SUCCESS -> {
                            // A success clears any server-error view left by an earlier timeout.
                            AppUtils.hide(binding.serverErrorView.idllServerError)
                            CommonUtils.dismissProgressDialog()
                            val responseData = it.data
                            Log.e(TAG,"getStockNewsApi : "+ Gson().toJson(responseData))
                            if (responseData != null && responseData.isNotEmpty()){
                                binding.idRvInsider.visibility = View.VISIBLE
                                AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
                                // Worked case: after page 11 the adapter holds 110 items, and 110
                                // / 10 = 11 exceeds 10, so paging stops. With 105 items, integer
                                // division gives 10, which is not below 10, so a loader is added.
                                var pageLimit = pageSize

                                if (reload){
                                    // The previous page's footer is removed first, so new items
                                    // follow the last real item rather than the empty placeholder.
                                    adapter?.removeLoader()
                                    isLoading = false
                                    if (responseData.isNotEmpty()) {

                                        responseData.forEach {
                                            adapter?.addInsider(it)
                                        }
                                        // A page shorter than 10 items is taken as the end of the
                                        // data.
                                        if (responseData.size < 10) {
                                            isLastPage = true
                                        } else {
                                            if (pageLimit < (adapter?.itemCount?.div(
                                                    10
                                                ) ?: 0)
                                            )
                                                isLastPage = true
                                            else{
                                                // an empty item at the end shows the loading footer
                                                adapter?.showLoader = true
                                                adapter?.addInsider(OnInsiderModel())
                                            }
                                        }
                                    }
                                }else{
                                    if (responseData.isNotEmpty()){
                                        Log.e(TAG,"no reload")
                                        // The first page runs setupRecyclerView again, so its
                                        // items go into a new adapter and a further scroll
                                        // listener is attached.
                                        setupRecyclerView()
                                        responseData.let { list ->
                                            list.forEach {
                                                adapter?.addInsider(it)
                                            }
                                        }
                                        if (responseData.size < 10) {
                                            isLastPage = true
                                        } else {
                                            if (pageLimit < (adapter?.itemCount?.div(
                                                    10
                                                ) ?: 0)
                                            )
                                                isLastPage = true
                                            else{
                                                adapter?.showLoader = true
                                                adapter?.addInsider(OnInsiderModel())
                                            }
                                        }
                                    }

                                }

                            } else{
                                // An empty first page swaps the list for the no-data view. An
                                // empty later page only drops the footer and leaves what is
                                // already shown.
                                if (!reload){
                                    AppUtils.hide(binding.idRvInsider)
                                    binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                                    Log.e(TAG,"No Data found")
                                }else{
                                    adapter?.removeLoader()
                                }
                            }
                        }
                        ResultStatus.ERROR,ResultStatus.EXCEPTION -> {
                            CommonUtils.dismissProgressDialog()
                            var errorMessage = it.message
                            if (!reload){
                                AppUtils.hide(binding.idRvInsider)
                                binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                                // The case-sensitive match on the timeout text replaces the
                                // no-data view with the server-error view. Other errors leave the
                                // no-data view showing.
                                if (errorMessage.contains(getString(R.string.timeOutException),ignoreCase = false))
                                {
                                    binding.serverErrorView.idllServerError.visibility = View.VISIBLE
                                    AppUtils.hide(binding.idNoDataExist.idllNoDataExist)

                                }
                            } else {
                                // A later page that fails drops the loader footer and is asked
                                // for again on the next scroll.
                                adapter?.removeLoader()
                                isLoading = false
                                // Undoes the increment made in loadMoreItems, so the failed page
                                // number is requested again.
                                page--
                            }
                            Log.e(TAG, "OnGoing ERROR: $errorMessage")
                        }
                        else -> {
                        }
                    }
                })
        } else {
            // When the check fails, no request is made and the connection message is shown; a later
            // page puts page and isLoading back, so the next scroll asks for it again.
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            if (reload) { isLoading = false; page-- }
        }
    }

    private fun setupRecyclerView() {

        linearLayoutManager = LinearLayoutManager(requireActivity())
        adapter = AllInsidersAdapter(requireActivity(),this)
        binding.idRvInsider.layoutManager = linearLayoutManager
        binding.idRvInsider.adapter = adapter
        // When the "nativeAd" preference is "1", the RecyclerView shows an ad-wrapping adapter.
        // Items are still added to adapter, which the wrapper was built around.
        if (PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1") {
            val builder =
                AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(getString(R.string.nativeId), adapter!!)
            // CommonUtils.pageLimit is handed to the ad builder; it is separate from this
            // fragment's pageSize.
            builder.setLimit(CommonUtils.pageLimit)
            val squareAdapter = builder.build()
            binding.idRvInsider.adapter = squareAdapter
        }

        // The overrides connect the listener to the fragment's fields, so paging decisions read
        // the same state that loadInsiderData updates.
        binding.idRvInsider.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override val isLoading: Boolean
                get() = this@InsiderFragment.isLoading

            override fun loadMoreItems() {
                // Set before the request starts, so the listener sees a load in progress until
                // loadInsiderData clears it.
                this@InsiderFragment.isLoading = true
                page++
                loadInsiderData(true)
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here, before onViewCreated and the observers read it.
        binding = FragmentInsiderBinding.inflate(inflater,container)
        return binding.root
    }


}
