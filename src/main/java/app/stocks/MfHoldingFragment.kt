/*
 * Lists MfHolding entries for one stock on a chosen date, one page at a time. onCreateView builds
 * the binding from required views. onViewCreated reads the stock from the arguments, sets up the
 * list and requests the available dates, passing each result to MfHoldingDateHandler. Picking a
 * date runs MfDateSelectListener, which sets selectedDate and calls loadHoldings. Scrolling is
 * watched by MfHoldingScrollListener. These helper classes receive this fragment, and its public
 * fields page, isLoading, isLastPage, selectedDate and stockDetails are shared with them.
 * loadHoldings makes no request until stockDetails has a non-empty securityID and selectedDate is
 * set.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdAdapter
import app.adapter.MfHoldingAdapter
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui.binding.NoDataExistBinding
import app.ui.binding.FragmentMfHoldingBinding
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel

class MfHoldingFragment : Fragment(), MfHoldingAdapter.OnMfHoldingListener {

    val logTag = MfHoldingFragment::class.java.simpleName

    lateinit var binding: FragmentMfHoldingBinding

    /**
     * Null until setupRecyclerView runs. It keeps pointing at the MfHoldingAdapter even when the
     * list shows the ad wrapper.
     */
    var adapter: MfHoldingAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Paging state shared with the scroll listener and result handler. isLoading marks a request
     * in flight, and isLastPage stops further pages.
     */
    var isLastPage = false
    var isLoading = false
    var page = 1
    /**
     * Sent with page as a string, for example page 2 with size 10.
     */
    val pageSize = 10
    private val viewModel by lazy { ViewModelProvider(this)[StockDetailsViewModel::class.java] }

    var stockDetails: OnAllStocksModel? = null

    /**
     * Null until a date is picked; while it is null, loadHoldings returns without a request.
     */
    var selectedDate: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = inflater.inflate(R.layout.fragment_mf_holding, container, false)

        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        val card = rootView.findViewById<CardView>(R.id.idCvRatio)
            ?: throw missingView(R.id.idCvRatio)
        val stateCard = rootView.findViewById<CardView>(R.id.idCvYearDuration)
            ?: throw missingView(R.id.idCvYearDuration)
        val headerBar = rootView.findViewById<LinearLayout>(R.id.idNoDataExist)
            ?: throw missingView(R.id.idNoDataExist)
        val rvListing = rootView.findViewById<RecyclerView>(R.id.idRvMfHoldings)
            ?: throw missingView(R.id.idRvMfHoldings)
        val mfDate = rootView.findViewById<Spinner>(R.id.spnRatio)
            ?: throw missingView(R.id.spnRatio)
        val stateSpinner = rootView.findViewById<Spinner>(R.id.spnYearDuration)
            ?: throw missingView(R.id.spnYearDuration)

        binding = FragmentMfHoldingBinding(
            rootView as LinearLayout,
            card,
            NoDataExistBinding.bind(headerBar),
            rvListing,
            mfDate
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws a NullPointerException if the fragment was added without arguments.
        val args = arguments!!
        args.getString("key")
         stockDetails =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("stocksDetailsData") as OnAllStocksModel?
            }


        // Set up before any request, so the first result already finds an adapter on the list.
        setupRecyclerView()

        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // A null securityID skips the date request. The observer uses this fragment's view as
            // its lifecycle owner, so it ends with the view.
            stockDetails?.securityID?.let {
                viewModel.fetchMfSchemeForDate(
                    requireActivity(),
                    it,
                    "en"
                ).observe(viewLifecycleOwner, Observer(MfHoldingDateHandler(this)))
            }
        }
    }

    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity())
        adapter = MfHoldingAdapter(requireActivity(), this)

        binding.list.layoutManager = linearLayoutManager
        binding.list.adapter = adapter

        val nativeAdsString =
            PrefManager.getInstance(requireActivity()).getString("nativeAd")

        // Ads are wrapped in only when the stored "nativeAd" preference is exactly "1". In that
        // case the list shows an AdAdapter built around the holdings adapter.
        if (nativeAdsString == "1") {
            val adAdapter = AdAdapter.AdAdapterBuilder.NativeAdBuilderFactory.create(
                getString(R.string.nativeId),
                adapter!!
            ).apply {
                setRetryCount(CommonUtils.retryCount)
            }.build()

            binding.list.adapter = adAdapter
        }

        // Each call adds another scroll listener; here it is called once, from onViewCreated.
        binding.list.addOnScrollListener(
            MfHoldingScrollListener(
                this,
                linearLayoutManager
            )
        )
    }

    /**
     * Requests one page of holdings for the stored security and date. isLoadMore is passed on to
     * MfHoldingResultHandler, and each call attaches a new observer tied to the view's lifecycle.
     */
    fun loadHoldings(isLoadMore: Boolean) {
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            // A later page puts page and isLoading back, so the next scroll asks for it again.
            if (isLoadMore) { isLoading = false; page-- }
            return
        }

        // A missing stock, an empty securityID or no selected date ends the call silently, with no
        // toast and no request.
        val mfSecurityId = stockDetails?.securityID ?: return
        if (mfSecurityId.isEmpty()) return
        val dateForApi = selectedDate ?: return

        viewModel.fetchMfSchemeForData(
            requireActivity(),
            mfSecurityId,
            dateForApi,
            page.toString(),
            pageSize.toString(),
            "en"
        ).observe(viewLifecycleOwner, Observer(MfHoldingResultHandler(this, isLoadMore)))
    }
}
