/*
 * Loads a stock's balance-sheet figures for the security passed in the fragment arguments, then
 * shows one period of them as grouped rows in a RecyclerView. onCreateView inflates the binding,
 * and onViewCreated reads the stock, checks the network and asks the view model for the data.
 * Results go to a StatementTypeHandler wrapped in ObserverAdapter, and that observer follows the
 * view's lifecycle. showFinancials sits in the companion and works only through the fragment's
 * public fields. So financialsList and selectedIndex must be filled before it runs, and it must
 * run after onCreateView has set binding. It either fills the list with a fresh adapter or shows
 * the no-data layout.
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
import app.adapter.RatioAdapter
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.binding.FragmentFinancialsBsBinding
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaRatioChildModel
import com.dalrotra.smezone.dataModel.FundaRatioParentModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnFinancialsBSModel
import com.dalrotra.smezone.view.activity.ObserverAdapter

/**
 * Its state sits in public mutable fields, which the companion's showFinancials reads through the
 * fragment reference passed to it.
 */
class FinancialsBsFragment : Fragment() {
    /**
     * Set once in onViewCreated from the "stocksDetailsData" argument. It stays null when there
     * are no arguments or no such key, and then no request is made.
     */
    var stockData: OnAllStocksModel? = null
    /**
     * Assigned in onCreateView. Reading it earlier, as showFinancials would if called before the
     * view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFinancialsBsBinding
    /**
     * showFinancials reads the entry at selectedIndex from this list; with no entry there it shows
     * the empty state.
     */
    var financialsList: MutableList<OnFinancialsBSModel.OnFinancialsBSDataModel> =
        mutableListOf()
    var selectedType: String = ""
    val emptyValue = ""
    /**
     * Kept as a decimal string and parsed with toInt() in showFinancials. It must always parse, or
     * that call throws. "0" selects the first period.
     */
    var selectedIndex = "0"
    /**
     * The simple class name, "FinancialsBsFragment", used as the log tag in showFinancials.
     */
    val logTag = FinancialsBsFragment::class.java.simpleName
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this). It
     * outlives configuration changes of this fragment but is not shared with the activity or with
     * sibling fragments.
     */
    val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFinancialsBsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // arguments may be null, so every read below uses a safe call and yields null in that
        // case.
        @Suppress("DEPRECATION") val bundle = arguments
        bundle?.getString("key")

        // API 33 adds the typed getSerializable(key, Class) overload. Older levels use the untyped
        // call with a cast to a nullable type, which gives null for a missing key but throws
        // ClassCastException for a value of another type.
        stockData = if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            @Suppress("DEPRECATION") bundle?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        // When AppUtils.isNetworkConnected is false, nothing is fetched. The progress dialog is dismissed here since no
        // response will close it.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // Requires a non-null SecurityID. The observer follows the fragment view's lifecycle.
            stockData?.securityID?.let { securityId ->
                viewModel.getFinancialsBSData(requireActivity(), securityId).observe(viewLifecycleOwner,
                    ObserverAdapter(StatementTypeHandler(this)))
            }
        }


    }

    companion object {
        /** Shows the balance sheet rows of the selected period, or the empty state when there is none. */
        fun showFinancials(fragment: FinancialsBsFragment) {
            // An out-of-range index yields null, as does a null element stored in the list; both
            // reach the else branch.
            val selectedData = fragment.financialsList.getOrNull(fragment.selectedIndex.toInt())
            // With two periods loaded, selectedIndex "1" shows the second period and "2" falls
            // through to the empty state.
            if (selectedData != null) {
                // Builds eight parent rows in a fixed order, each with id 0, a label from a string
                // resource and a total from the selected period. Four parents carry child rows (3,
                // 5, 4 and 5 of them); minority interest, equity and liabilities, miscellaneous
                // expenses and total assets carry empty lists. For example, the shareholders'
                // funds row shows shareHoldersFunds with share capital, warrants and reserve
                // beneath it.
                val generatedData: MutableList<FundaRatioParentModel> = listOf(
                    FundaRatioParentModel(
                        0, fragment.getString(R.string.shh_funds),
                        selectedData.shareHoldersFunds, arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.share_capital),
                                selectedData.shareCapital
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.shh_warrants),
                                selectedData.shareWarrOutStanding
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.reserve),
                                selectedData.reserve
                            )
                        )
                    ),

                    FundaRatioParentModel(
                        0, fragment.getString(R.string.non_curr_liab),
                        selectedData.totalNonLiab, arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.lt_borrowing),
                                selectedData.ltrmBorrowing
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.deferred_tax_liab),
                                selectedData.netDefTaxNf
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.lt_trade_pay),
                                selectedData.ltTradePayables
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.other_lt_liab),
                                selectedData.othLtLiab
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.lt_provisions),
                                selectedData.ltProvisions
                            )
                        )
                    ),

                    FundaRatioParentModel(
                        0, fragment.getString(R.string.minority_int),
                        selectedData.minorityInterest, ArrayList()
                    ),
                    FundaRatioParentModel(
                        0, fragment.getString(R.string.equity_liab),
                        selectedData.totalSourceFundsNf, ArrayList()
                    ),
                    FundaRatioParentModel(
                        0, fragment.getString(R.string.non_curr_assets),
                        selectedData.totalNonAssets, arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.fixed_assets),
                                selectedData.fixedAssets
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.lt_investments),
                                selectedData.investmentNf
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.lt_loan_adv),
                                selectedData.ltLoanadv
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.other_lt_assets),
                                selectedData.otherNocAssets
                            )
                        )
                    ),
                    FundaRatioParentModel(
                        0, fragment.getString(R.string.curr_assets),
                        selectedData.currentAssetsNf, arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.st_investments),
                                selectedData.currentInvestments
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.inventory),
                                selectedData.inventory
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.sundry_debtors),
                                selectedData.debtors
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.cash_bank),
                                selectedData.cashBank
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.others),
                                selectedData.currentOtherNf
                            )
                        )
                    ),

                    FundaRatioParentModel(
                        0, fragment.getString(R.string.misc_exp_not_wo),
                        selectedData.miscExpsNotWo, ArrayList()
                    ),
                    FundaRatioParentModel(
                        0, fragment.getString(R.string.total_assets),
                        selectedData.totalAppNf, ArrayList()
                    )
                ).toMutableList()

                // Each call installs a new layout manager and a new adapter, replacing any earlier
                // ones, so repeated calls rebuild the whole list rather than update it.
                fragment.binding.idRvFinancialsBS.layoutManager =
                    LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.VERTICAL, false)

                // Serializes the full row list with a new Gson instance on every call, at error
                // log level.
                Log.e(fragment.logTag, "generatedData : ${Gson().toJson(generatedData)}")
                // ArrayList(generatedData) hands the adapter its own copy of the list, so later
                // changes to generatedData do not reach it.
                val adapter = RatioAdapter(ArrayList(generatedData))

                fragment.binding.idRvFinancialsBS.adapter = adapter

                // This branch and the else branch each make the list or the no-data layout visible
                // and pass the other to AppUtils.hide, so the two are toggled as a pair.
                fragment.binding.idRvFinancialsBS.visibility = View.VISIBLE
                AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
            } else {
                // Reached on a null entry or an out-of-range index. The old adapter is left in
                // place and only the list view is hidden.
                AppUtils.hide(fragment.binding.idRvFinancialsBS)
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }


        }

    }

}
