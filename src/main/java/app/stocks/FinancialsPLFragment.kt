/*
 * Shows the profit-and-loss statement for one stock. onViewCreated reads the stock from the
 * fragment arguments and, if the device is online, observes the view model's P&L request keyed by
 * the stock's securityID, with the results going to FinancialRatioTypeCallback. populateFinancials
 * reads financialsList, selectedIndex and binding, so it must run only after onCreateView has
 * assigned binding. It turns the selected period into parent rows, some with child rows, and
 * either shows them in the RecyclerView or shows the no-data view.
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
import com.dalrotra.smezone.view.activity.ObserverAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RatioAdapter
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.binding.FragmentFinancialsPlBinding
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaRatioChildModel
import com.dalrotra.smezone.dataModel.FundaRatioParentModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnFinancialsPLModel
import java.util.ArrayList

class FinancialsPLFragment : Fragment() {
    val TAG = FinancialsPLFragment::class.java.simpleName
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with the host
     * activity; it is created on first access, which happens in onViewCreated.
     */
    val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this).get(StockDetailsViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFinancialsPlBinding
    /**
     * Stays null when the arguments or the "stocksDetailsData" entry are missing, and then no
     * request is made.
     */
    var stock: OnAllStocksModel? = null
    /**
     * Starts empty, so a populateFinancials call before data arrives finds no entry at index 0 and
     * shows the no-data view.
     */
    var financialsList: List<OnFinancialsPLModel.OnFinancialsPLDataModel> = arrayListOf()

    var resultType: String = ""
    val searchText: String = ""
    /**
     * Kept as a string and parsed on each use; a position past the end of financialsList shows
     * the no-data view.
     */
    var selectedIndex: String = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_financials_pl, container, false)
        // Binds the view that was already inflated instead of inflating through the binding class,
        // so binding.root is that same view.
        binding = FragmentFinancialsPlBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        val title = args?.getString("key")

        // Android 13 (TIRAMISU) adds a typed getSerializable; older versions use the untyped,
        // deprecated call and cast the result to the nullable model type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stock = args?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            stock = args?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        // When offline, the only effects are a toast and dismissing the progress dialog; no
        // request is sent and nothing retries later.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG)
                .show()
            CommonUtils.dismissProgressDialog()
        } else {
            // The request runs only when both stock and its securityID are non-null; otherwise the
            // screen is left as inflated.
            stock?.securityID?.let {
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
                // the callback is not handed results after binding's view is gone.
                viewModel.getFinancialsPL(requireActivity(), it).observe(
                    viewLifecycleOwner,
                    ObserverAdapter(FinancialRatioTypeCallback(this))
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        /**
         * Takes the fragment as a parameter instead of running as an instance method, and reads
         * its state and views directly.
         */
        @JvmStatic
        fun populateFinancials(fragment: FinancialsPLFragment) {
            // selectedIndex must hold a decimal index; "0" picks the first period. A non-numeric
            // string throws NumberFormatException, and an index past the end gives null.
            val model = fragment.financialsList.getOrNull(fragment.selectedIndex.toInt())
            // A null model, from an empty list or an index past the end, goes to the else branch
            // below.
            if (model != null) {
                // Fifteen parent rows in a fixed display order, each with a label resource and a
                // value from the model. Only net sales, with three children, and total
                // expenditure, with four, have breakdown rows; the other rows get empty child
                // lists.
                val list: List<FundaRatioParentModel> = listOf(
                    FundaRatioParentModel(0, fragment.getString(R.string.net_sales), model.netSales, arrayListOf(
                        FundaRatioChildModel(
                            fragment.getString(R.string.gross_sales),
                            model.totalGrossSales
                        ),
                        FundaRatioChildModel(fragment.getString(R.string.inter_div_transfer), model.interDivTrf),
                        FundaRatioChildModel(fragment.getString(R.string.excise), model.excise),
                    )),
                    FundaRatioParentModel(0, fragment.getString(R.string.other_income), model.otherIncome, arrayListOf()),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.total_income),
                        model.totalIncomeRestCases,
                        arrayListOf()
                    ),

                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.total_expenditure),
                        model.totalExpendiure,
                        arrayListOf(
                            FundaRatioChildModel(fragment.getString(R.string.inventory_sow), model.inventorySow),
                            FundaRatioChildModel(fragment.getString(R.string.power_fuel), model.powerFuel),
                            FundaRatioChildModel(fragment.getString(R.string.software_cost), model.costSw),
                            FundaRatioChildModel(fragment.getString(R.string.other_expenses), model.otherExpenses)
                        )
                    ),
                    FundaRatioParentModel(0, fragment.getString(R.string.pbidt), model.pbidt, arrayListOf()),
                    FundaRatioParentModel(0, fragment.getString(R.string.interest), model.interest, arrayListOf()),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.depreciation),
                        model.depreciation,
                        arrayListOf()
                    ),
                    FundaRatioParentModel(0, fragment.getString(R.string.taxation), model.taxation, arrayListOf()),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.except_income_expenses),
                        model.exceptIncomeExpenses,
                        arrayListOf()
                    ),
                    FundaRatioParentModel(0, fragment.getString(R.string.pat), model.pat, arrayListOf()),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.minority_interest),
                        model.minorityInterest,
                        arrayListOf()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.share_associate),
                        model.shareAssociate,
                        arrayListOf()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.other_related_items),
                        model.otherConsItems,
                        arrayListOf()
                    ),

                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.consolidated_net_profit),
                        model.consolidatedNetProfit,
                        arrayListOf()
                    ),
                    FundaRatioParentModel(0, fragment.getString(R.string.adjusted_eps), model.adjEps, arrayListOf()),

                    )
                // Copied into an ArrayList to match the declared type handed to RatioAdapter.
                val generatedData: ArrayList<FundaRatioParentModel> =
                    ArrayList(list)

                // A new layout manager is set on every call, so calling this again rebuilds the
                // list from scratch.
                fragment.binding.idRvFinancialsPL.layoutManager =
                    LinearLayoutManager(fragment.requireActivity(), RecyclerView.VERTICAL, false)
                // Serialises the whole row list with Gson and logs it at error level each time the
                // list is built.
                Log.e(fragment.TAG, "generatedData : ${Gson().toJson(generatedData)}")

                // Replaces any earlier adapter; the rows come only from the period picked by
                // selectedIndex.
                fragment.binding.idRvFinancialsPL.adapter = RatioAdapter(generatedData)
                fragment.binding.idRvFinancialsPL.visibility = View.VISIBLE
                // The list and the no-data view are toggled together so that only one of them is
                // visible.
                AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
            } else {
                // Hides the list and shows the no-data layout when there is no model for the
                // selected period.
                AppUtils.hide(fragment.binding.idRvFinancialsPL)
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }
        }
    }
}
