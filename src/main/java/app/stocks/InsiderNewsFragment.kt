/*
 * Shows insider deals for one security as a paged list. onViewCreated reads an OnAllStocksModel
 * from the arguments, resets the paging state, builds the list and asks for the first page.
 * loadInsiders passes page and pageSize to the view model. On a first load it fills a freshly
 * built adapter; on a reload it appends to the adapter already in place. When a full page suggests
 * more rows, it adds a progress footer. The public page, isLoading and hasReachedEnd fields hold
 * the paging state, and setupRecyclerView hands this fragment to the InsiderScrollListener it
 * attaches.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.InsiderAdapter
import app.ads.AdAdapter
import app.repository.ResultStatus
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.FragmentInsiderBinding
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnInsiderModel

class InsiderNewsFragment : Fragment(), InsiderAdapter.OnInsiderListener {
    private lateinit var binding: FragmentInsiderBinding

    val TAG = InsiderNewsFragment::class.java.simpleName

    /**
     * One-based page number, sent to the view model as a string; a failed reload or a reload with
     * no connection steps it back by one.
     */
    var page = 1
    /**
     * Rows asked for per page; a reply shorter than this ends paging.
     */
    val pageSize = 10
    /**
     * Set once a short page arrives or the list grows large enough; it is cleared only when the
     * view is recreated.
     */
    var hasReachedEnd: Boolean = false
    /**
     * Cleared when a reload gets rows, fails or finds no connection.
     */
    var isLoading: Boolean = false
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this).get(
            StockDetailsViewModel::class.java
        )
    }
    /**
     * Stays the inner adapter even when an ad wrapper is shown, so rows and the footer are added
     * to it directly.
     */
    private var insiderAdapter: InsiderAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    private var stockDetails: OnAllStocksModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsiderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments is asserted non-null, so the fragment must be created with a bundle, normally
        // holding the stock under stocksDetailsData.
        arguments!!.let { bundle ->
            bundle.getString("key")
            // From API 33 the typed getSerializable overload is used; older versions cast the
            // result, which is null when the key is absent.
            stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
            } else {
                bundle.getSerializable("stocksDetailsData") as OnAllStocksModel?
            }
        }

        // A recreated view lists the trades again from the first page.
        page = 1
        isLoading = false
        hasReachedEnd = false
        setupRecyclerView()
        loadInsiders(false)
    }

    /**
     * isReload false means a first load that shows a dialog and rebuilds the list; true means a
     * later page appended below the rows already shown. Nothing is requested when the security ID
     * is null or empty.
     */
    fun loadInsiders(isReload: Boolean) {
        if (AppUtils.isNetworkConnected(requireActivity())) {
            if (!stockDetails?.securityID.isNullOrEmpty()) {

                viewModel.insiderDealsForSecurity(
                    requireActivity(),
                    stockDetails!!.securityID,
                    page.toString(),
                    pageSize.toString(),
                    "en"
                ).observe(viewLifecycleOwner) {

                    when (it.status) {
                        // Only a first load shows the blocking dialog; a reload relies on the
                        // footer row already in the list.
                        ResultStatus.LOADING -> {
                            if (!isReload) {
                                CommonUtils.showProgressDialog(
                                    requireActivity(),
                                    getString(R.string.please_wait)
                                )
                            }
                        }

                        ResultStatus.SUCCESS -> {
                            CommonUtils.dismissProgressDialog()
                            val response = it.data
                            Log.e(TAG, "getStockNewsApi : " + Gson().toJson(response))
                            val resultSize = response?.size
                            // The !! is reached only after response is checked non-null, so
                            // resultSize is set there.
                            if (response != null && resultSize!! > 0) {
                                binding.idRvInsider.visibility = View.VISIBLE
                                AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
                                if (isReload) {
                                    insiderAdapter?.removeProgress()
                                    isLoading = false
                                    if (resultSize > 0) {
                                        insiderAdapter?.let { adapter ->
                                            response.forEach { model ->
                                                adapter.addItem(model)
                                            }
                                        }
                                        // A page of 7 rows with pageSize 10 ends paging at once.
                                        // The second test holds only when itemCount / 10 exceeds
                                        // 10, that is from 110 rows on (110 / 10 = 11 > 10).
                                        if (resultSize < pageSize) {
                                            hasReachedEnd = true
                                        } else if (pageSize < (insiderAdapter?.itemCount ?: 0) / pageSize) {
                                            hasReachedEnd = true
                                        } else {
                                            // More pages may follow: show the loading footer
                                            insiderAdapter?.let { adapter ->
                                                adapter.showProgress = true
                                                // An empty OnInsiderModel is appended as the footer
                                                // row.
                                                adapter.addItem(OnInsiderModel())
                                            }
                                        }
                                    }
                                } else if (resultSize > 0) {
                                    Log.e(TAG, "no reload")
                                    // A first load rebuilds the adapter, so rows from an earlier
                                    // load are dropped before the new ones go in.
                                    setupRecyclerView()
                                    insiderAdapter?.let { adapter ->
                                        response.forEach { model ->
                                            adapter.addItem(model)
                                        }
                                    }
                                    // Same end test as the reload path: a short page ends paging,
                                    // as does a list of 110 rows or more; otherwise the footer is
                                    // added.
                                    if (resultSize < pageSize) {
                                        hasReachedEnd = true
                                    } else if (pageSize < (insiderAdapter?.itemCount ?: 0) / pageSize) {
                                        hasReachedEnd = true
                                    } else {
                                        insiderAdapter?.let { adapter ->
                                            adapter.showProgress = true
                                            adapter.addItem(OnInsiderModel())
                                        }
                                    }
                                }
                            } else {
                                // An empty reply on a reload removes only the footer; on a first
                                // load it swaps the list for the no-data view.
                                if (isReload) {
                                    insiderAdapter?.removeProgress()
                                } else {
                                    AppUtils.hide(binding.idRvInsider)
                                    binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                                    Log.e(TAG, "No Data found")
                                }
                            }

                        }

                        ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                            CommonUtils.dismissProgressDialog()
                            // A failed reload leaves the loaded rows on screen; its progress row
                            // goes, and the next scroll asks for that page again.
                            if (!isReload) {
                                // A failed first load shows the no-data view in place of the list.
                                AppUtils.hide(binding.idRvInsider)
                                binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                            } else {
                                insiderAdapter?.removeProgress()
                                isLoading = false
                                page--
                            }
                            Log.e(
                                TAG, "OnGoing ERROR: " + it
                                    .message
                            )
                        }

                        else -> {}
                    }
                }
            }
        } else {
            // With no connection nothing is requested and only a toast is shown.
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            // A later page puts page and isLoading back, so the next scroll asks for it again.
            if (isReload) { isLoading = false; page-- }
        }
    }

    /**
     * Builds a new layout manager and InsiderAdapter on each call, replacing whatever the
     * RecyclerView held.
     */
    fun setupRecyclerView() {

        linearLayoutManager = LinearLayoutManager(requireActivity())
        insiderAdapter = InsiderAdapter(requireActivity(), this)
        binding.idRvInsider.layoutManager = linearLayoutManager
        binding.idRvInsider.adapter = insiderAdapter

        // When the stored nativeAd preference is "1", the RecyclerView shows the AdAdapter wrapper
        // instead, while insiderAdapter still points at the wrapped adapter.
        if (PrefManager.getInstance(requireActivity()).getString("nativeAd") == "1") {
            val builder = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(
                getString(R.string.nativeId),
                insiderAdapter!!
            )
            builder.setRetryCount(CommonUtils.retryCount)
            val finalAdapter = builder.build()
            binding.idRvInsider.adapter = finalAdapter
        }

        // A new InsiderScrollListener is added on every call, and listeners added earlier are not
        // removed.
        binding.idRvInsider.addOnScrollListener(
            InsiderScrollListener(
                this,
                linearLayoutManager
            )
        )
    }

    override fun onStart() {
        super.onStart()
    }
}
