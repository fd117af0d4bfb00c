/*
 * Shows one stock's cash-flow statement as a list of parent rows, some of them with child rows.
 * onViewCreated reads the stock from the arguments, then executeFinance checks the network and
 * fetchFinance requests cash-flow data for the stock's securityID, observing the result through a
 * FinancialsCfTypeHandler built with this fragment. bindCashFlow takes the entry at selectedIndex
 * from cashFlowItems and turns it into five rows: operating, investing, financing, net change and
 * closing cash. It hands these rows to a RatioAdapter, or shows the no-data layout when there is
 * no such entry. The binding must already be inflated when bindCashFlow runs, since it writes
 * straight into the RecyclerView and the no-data layout.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RatioAdapter
import app.repository.ResultStatus
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.binding.FragmentFinancialsCfBinding
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaRatioChildModel
import com.dalrotra.smezone.dataModel.FundaRatioParentModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnFinancialsCFModel
import com.dalrotra.smezone.view.activity.ObserverAdapter
import java.util.ArrayList

open class FinancialsCfFragment : Fragment() {

    lateinit var binding: FragmentFinancialsCfBinding
    var selectedType = ""

    val logTag = FinancialsCfFragment::class.java.simpleName
    /**
     * It starts empty, and this class only reads it, so bindCashFlow shows the no-data layout
     * until a list is assigned to it.
     */
    var cashFlowItems: List<OnFinancialsCFModel.OnFinancialsCFDataModel> = ArrayList()
    /**
     * It stays null until onViewCreated finds it in the arguments, and while it is null
     * fetchFinance returns without making any request.
     */
    var stockDetails: OnAllStocksModel? = null
    val ratioCategory = ""

    /**
     * Kept as a string and parsed with toInt() in bindCashFlow. It must hold a valid integer; a
     * position past the end of cashFlowItems shows the no-data layout.
     */
    var selectedIndex = "0"

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it is created on first
     * access in fetchFinance and kept across the fragment's configuration changes.
     */
    val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFinancialsCfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            bundle.getString("key")
        }
        // From API 33 the typed getSerializable is used. Older versions use the untyped call with
        // a nullable cast, which gives null when the key is absent but throws ClassCastException
        // if another type is stored there.
        if (Build.VERSION.SDK_INT >= 33) {
            if (bundle != null) {
                stockDetails =
                    bundle.getSerializable(
                        "stocksDetailsData",
                        OnAllStocksModel::class.java
                    )
            }
        } else {
            @Suppress("DEPRECATION") stockDetails =
                bundle?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        // The fetch starts here and not in onCreateView because fetchFinance observes with
        // viewLifecycleOwner, which exists only once the view has been created.
        executeFinance()
    }

    private fun executeFinance() {
        // When offline it shows a toast, dismisses any progress dialog and returns without sending
        // a request, and nothing here retries later.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
            return
        }
        fetchFinance()
    }

    private fun fetchFinance() {
        val securityID = this.stockDetails?.securityID ?: return
        // The observer is bound to this fragment's view, and each call adds another observer.
        viewModel.getFinancialsCF(
            requireActivity(),
            securityID
        ).observe(viewLifecycleOwner, ObserverAdapter(FinancialsCfTypeHandler(this)))
    }

    /**
     * The parameter only supplies the activity context for the layout manager, while every view it
     * touches comes from this instance's binding. For example, with two items an index of "1"
     * shows the second entry, "2" or "-1" shows the no-data layout, and "x" throws
     * NumberFormatException.
     */
    fun bindCashFlow(financialsCfFragment: FinancialsCfFragment) {
        cashFlowItems.getOrNull(selectedIndex.toInt())?.run {
            // The parent value is cashFromOperation, and its six children list the figures that
            // lead up to that total, starting from profit before tax.
            val operatingRow = FundaRatioParentModel(
                0,
                getString(R.string.cash_operat),
                cashFromOperation,
                arrayListOf(
                    FundaRatioChildModel(
                        getString(R.string.pbt),
                        profitBefTax
                    ),
                    FundaRatioChildModel(
                        getString(R.string.adj_for_exp), adjustmentTotal
                    ),
                    FundaRatioChildModel(
                        getString(R.string.other_adj), changeWCTotal
                    ),
                    FundaRatioChildModel(
                        getString(R.string.cf_after_wc), cashFlowAfterWc
                    ),
                    FundaRatioChildModel(
                        getString(R.string.tax), taxPaid
                    ),
                    FundaRatioChildModel(
                        getString(R.string.other_direct_exps), otherDirExps
                    )
                )
            )

            // Investing, financing and net change have empty child lists, so each of them shows
            // only its total.
            val investingRow = FundaRatioParentModel(
                0,
                getString(R.string.cash_fr_inv),
                cashFromInvestment,
                ArrayList()
            )

            val financingRow = FundaRatioParentModel(
                0,
                getString(R.string.cash_fr_finan),
                cashFromFinancing,
                ArrayList()
            )

            val netChangeRow = FundaRatioParentModel(
                0,
                getString(R.string.net_change),
                netCashInflowOutFlow,
                ArrayList()
            )
            // Closing cash is listed with opening cash, net change, forex and others as children.
            // Net change therefore appears both here and as netChangeRow.
            val closingCashRow = FundaRatioParentModel(
                0,
                getString(R.string.cash_eqvt),
                closingCash,
                arrayListOf(
                    FundaRatioChildModel(
                        getString(R.string.opening_cash), openingCash
                    ),
                    FundaRatioChildModel(
                        getString(R.string.net_change), netCashInflowOutFlow
                    ),
                    FundaRatioChildModel(
                        getString(R.string.forex), fexchDiff
                    ),
                    FundaRatioChildModel(
                        getString(R.string.others), otherCf
                    )
                )
            )

            // The order of this list is the order in which the rows appear on screen.
            val generatedData = listOf(
                operatingRow,
                investingRow,
                financingRow,
                netChangeRow,
                closingCashRow
            ).toMutableList()
            // A new layout manager and a new adapter are set on every call, so each bind replaces
            // the previous list completely.
            binding.idRvFinancialsCf.layoutManager = LinearLayoutManager(
                financialsCfFragment.requireActivity(),
                RecyclerView.VERTICAL,
                false
            )

            Log.e(logTag, "generatedData : ${Gson().toJson(generatedData)}")

            val adapter = RatioAdapter(
                ArrayList(generatedData)
            )
            binding.idRvFinancialsCf.adapter = adapter
            binding.idRvFinancialsCf.visibility = View.VISIBLE
            AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
        } ?: run {
            AppUtils.hide(binding.idRvFinancialsCf)
            binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
