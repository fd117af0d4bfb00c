/*
 * Shows a security's shareholding breakdown for one selected period. onCreateView binds the
 * inflated layout into HoldingPatternBinding. onViewCreated reads the security from the arguments
 * and, when online and a securityID exists, starts ShareHoldingPatternFetch, whose result is
 * observed by a HoldingPatternResultHandler. holdingPatterns and selectedDuration are public
 * mutable state shared with collaborators such as ShareHoldingPatternYearListener. Nothing in this
 * class fills holdingPatterns, so it must hold entries before populateHoldingPattern turns the
 * entry at index selectedDuration into four rows for RatioAdapter.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RatioAdapter
import app.stock.fetch.ShareHoldingPatternFetch
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.binding.HoldingPatternBinding
import app.ui.binding.NoDataExistBinding
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaRatioChildModel
import com.dalrotra.smezone.dataModel.FundaRatioParentModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnShareHoldingPatternModel
import kotlinx.coroutines.launch
import app.repository.ApiResult

class ShareHoldingPatternFragment : Fragment() {

    /**
     * Created on first access, which is in fetchHoldingPattern; ViewModelProvider scoped to this
     * fragment returns the same StockDetailsViewModel across configuration changes.
     */
    private val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this@ShareHoldingPatternFragment)[StockDetailsViewModel::class.java]
    }

    /**
     * Assigned only on the successful path of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HoldingPatternBinding
    var stockDetails: OnAllStocksModel? = null
    val logTag = ShareHoldingPatternFragment::class.java.simpleName

    var holdingPatterns: MutableList<OnShareHoldingPatternModel.OnSHPatternModel> =
        mutableListOf()
    /**
     * Holds a list index as text; "0" selects the first period, and populateHoldingPattern parses
     * it with toInt, so a non-numeric value throws NumberFormatException.
     */
    var selectedDuration: String = "0"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_share_holding_pattern, container, false)
        // Bind every required child view; the id of the first missing one is reported
        var missingId = R.id.idCvYearDuration
        // missingId is advanced before each lookup, so when the chain falls through it names the
        // first null view, e.g. an absent idTvTime leaves missingId at R.id.idTvTime.
        val yearDurationCard: CardView? = ViewBindings.findChildViewById(view, R.id.idCvYearDuration)
        if (yearDurationCard != null) {
            missingId = R.id.idNoDataExist
            val noDataView: View? = ViewBindings.findChildViewById(view, R.id.idNoDataExist)
            if (noDataView != null) {
                // The no-data container must be a LinearLayout; any other view type throws
                // ClassCastException here.
                val noDataBinding = NoDataExistBinding(noDataView as LinearLayout)
                missingId = R.id.idRvFundaRatio
                val fundaRatioList: RecyclerView? = ViewBindings.findChildViewById(view, R.id.idRvFundaRatio)
                if (fundaRatioList != null) {
                    missingId = R.id.idTvResultType
                    val resultType: TextView? = ViewBindings.findChildViewById(view, R.id.idTvResultType)
                    if (resultType != null) {
                        missingId = R.id.idTvTime
                        val time: TextView? = ViewBindings.findChildViewById(view, R.id.idTvTime)
                        if (time != null) {
                            missingId = R.id.idllInfo
                            val info: LinearLayout? = ViewBindings.findChildViewById(view, R.id.idllInfo)
                            if (info != null) {
                                missingId = R.id.spnYearDuration
                                val yearDuration: Spinner? = ViewBindings.findChildViewById(view, R.id.spnYearDuration)
                                if (yearDuration != null) {
                                    // The inflated root must also be a LinearLayout for
                                    // HoldingPatternBinding to accept it.
                                    val root = view as LinearLayout
                                    binding = HoldingPatternBinding(
                                        root, yearDurationCard, noDataBinding, fundaRatioList,
                                        time, info, yearDuration
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the missing id, built from the view's
        // resources.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("key")

        // API 33 and later use the typed getSerializable overload; older releases use the
        // deprecated untyped call with a nullable cast, so a missing argument yields null and a
        // wrong type throws ClassCastException.
        stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "stocksDetailsData", OnAllStocksModel::class.java
            )
        } else {
            @Suppress("DEPRECATION") arguments?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        // When AppUtils.isNetworkConnected returns false, a toast is shown, any progress dialog is dismissed and no
        // request is made.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(
                requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
            return
        }

        // No request is made when stockDetails or its securityID is null, leaving the views as
        // inflated.
        stockDetails?.let { security ->
            security.securityID?.let { id ->
                fetchHoldingPattern(requireActivity(), id)
            }
        }
    }

    // Builds the holding rows of the selected period and shows them in the list
    fun populateHoldingPattern() {
        // The index comes from selectedDuration, e.g. "2" reads the third period; an index outside
        // holdingPatterns throws IndexOutOfBoundsException.
        val pattern = holdingPatterns[selectedDuration.toInt()]
        if (pattern != null) {
            // An empty or null dateEnd leaves idTvTime with whatever text it already had.
            if (!pattern.dateEnd.isNullOrEmpty()) {
                binding.idTvTime.text = pattern.dateEnd.toString()
            }
            // Each parent row pairs a label and a total with its child rows; promoter has two
            // children, public three, depository receipts two and the pledge row none.
            val promoter = FundaRatioParentModel(
                0, getString(R.string.promoter), pattern.tpFtotalpromoter, arrayListOf(
                    FundaRatioChildModel(getString(R.string.promoter_indian), pattern.tpINDSubtotal),
                    FundaRatioChildModel(getString(R.string.foreign_promoter), pattern.tpFSubtotal)
                )
            )
            val publicHolding = FundaRatioParentModel(
                0, getString(R.string.publics), pattern.tpTotalpublic, arrayListOf(
                    FundaRatioChildModel(getString(R.string.fii_fpi), pattern.fiiFpi),
                    FundaRatioChildModel(getString(R.string.dii), pattern.dii),
                    FundaRatioChildModel(getString(R.string.non_institution), pattern.tpNINSubtotal)
                )
            )
            val depositoryReceipts = FundaRatioParentModel(
                0, getString(R.string.depository_receipts), pattern.tpCustodianDRs, arrayListOf(
                    FundaRatioChildModel(getString(R.string.adr), pattern.tpADR),
                    FundaRatioChildModel(getString(R.string.gdr), pattern.tpGDR)
                )
            )
            // This order fixes the RatioAdapter positions: promoter, public, depository receipts,
            // then the pledge row.
            val holdingRows = listOf(
                promoter, publicHolding, depositoryReceipts, FundaRatioParentModel(
                    0, getString(R.string.promoter_holding_pledge), pattern.pshFtotalpromoter,
                    arrayListOf()
                )
            ).toMutableList()
            binding.idRvFundaRatio.layoutManager = LinearLayoutManager(requireActivity())
            // The generated rows are serialized with Gson and logged on every call.
            Log.e(logTag, "generatedData : " + Gson().toJson(holdingRows))
            // A new layout manager and adapter are set on every call, replacing the previous
            // period's rows; the rows are copied into an ArrayList for RatioAdapter.
            binding.idRvFundaRatio.adapter = RatioAdapter(ArrayList(holdingRows))
            binding.idRvFundaRatio.visibility = View.VISIBLE
            // Showing the list and hiding the no-data view are done together; the else branch does
            // the reverse, so exactly one of the two is made visible.
            AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
        } else {
            AppUtils.hide(binding.idRvFundaRatio)
            binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
        }
    }

    // Requests the share holding pattern of the security and observes the result
    private fun fetchHoldingPattern(activity: FragmentActivity, securityId: String) {
        // A fresh LiveData is created per request, so each call gets its own observer and earlier
        // results are not replayed.
        val result = MutableLiveData<ApiResult<OnShareHoldingPatternModel>>()
        // The fetch runs through viewModel.launch on viewModel.scope(), with the language fixed to
        // "en".
        viewModel.launch(
            viewModel.scope()
        ) { ShareHoldingPatternFetch(result, activity, securityId, "en") }
        // This fragment's view is the lifecycle owner here, so updates stop when the view is gone.
        result.observe(viewLifecycleOwner, Observer(HoldingPatternResultHandler(this)))
    }

}
