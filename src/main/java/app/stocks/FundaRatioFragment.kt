/*
 * Shows a stock's fundamental ratios through three chained spinners and a list: ratio category,
 * then ratio name, then year (one entry per asOf record). onViewCreated reads the stock from the
 * fragment arguments and requests its ratio categories. Choosing a category calls fetchRatioTypes,
 * choosing a ratio calls fetchFilteredRatios, and choosing a year rebuilds the list in
 * populateRatioList. Each LiveData response goes to a handler object wrapped around this fragment,
 * while fetchRatioCatData, fetchRatioListData and fetchFilteredRatiosData fill the spinners from
 * the response models. The user's choices are kept in mutable fields that later requests and the
 * list builder read, so a category and a ratio must be chosen before any year data exists.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RatioAdapter
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.binding.FragmentFundaRatioBinding
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.dataModel.FundaRatioChildModel
import com.dalrotra.smezone.dataModel.FundaRatioParentModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnFinancialRatioCatModel
import com.dalrotra.smezone.responseBean.OnFundaRatioModel
import com.dalrotra.smezone.responseBean.OnFundaRatioTypeModel

/**
 * Keeps the user's current selections in fields that the later network calls and the list builder
 * read. The view binding is assigned in onCreateView, so it may only be touched once the view
 * exists.
 */
class FundaRatioFragment : Fragment() {
    /**
     * Label of the chosen category as shown in the category spinner. populateRatioList compares
     * it, ignoring case, with localized category names to decide which rows to build. It starts
     * empty and becomes null if the selected spinner item is null.
     */
    var selectedCategory: String? = ""
    /**
     * Index into dataModels, kept as a decimal string; for example "2" selects the third record.
     * It is parsed with toInt, so it must always hold digits only.
     */
    var selectedYearPosition: String = "0"

    lateinit var binding: FragmentFundaRatioBinding
    /**
     * Per-year ratio records from the latest successful filtered-ratio response, in the same order
     * the year spinner lists them; single entries may be null.
     */
    var dataModels: MutableList<OnFundaRatioModel.OnFundaRatioDataModel?> = mutableListOf()
    /**
     * Stock whose securityID keys every request; it stays null when the arguments carry no stock,
     * and then no request is sent.
     */
    private var selectedStock: OnAllStocksModel? = null
    /**
     * Ratio name taken from the second spinner and sent unchanged to fetchFinancialRatioStats.
     */
    var selectedRatio: String = ""
    /**
     * Spinner position of the chosen category as a string, e.g. position 3 becomes "3". The
     * request therefore carries the category's index, not its label.
     */
    var selectedRatioCategory: String = ""

    val TAG: String = FundaRatioFragment::class.java.simpleName
    /**
     * Created on first access and scoped to this fragment, so all three fetch calls share one view
     * model instance.
     */
    private val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding = FragmentFundaRatioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Fragment arguments may be absent; every read below uses a safe call, so missing
        // arguments just leave selectedStock null.
        val args = arguments
        if (args != null) {
            args.getString("key")
        }


        // The class-typed getSerializable overload exists only from API 33; older versions use the
        // untyped call with a nullable cast, which gives null when the key is missing.
        selectedStock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            args?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        // Categories are requested only when a network is available and the stock has a
        // securityID; without either, nothing further loads and the spinners stay empty.
        if (AppUtils.isNetworkConnected(requireActivity())) {
            val securityID = selectedStock?.securityID
            if (securityID == null) {

            } else {
                // The observer follows this fragment's view, so it is removed with the view.
                // Repeated calls on the same
                // LiveData deliver each value to every observer that has been added.
                viewModel.fetchFinancialRatioCategories(requireActivity(), securityID, "en")
                    .observe(viewLifecycleOwner) { RatioCategoryHandler(this)(it!!) }
            }
        } else {
            // Offline: warn with a long toast and dismiss any open progress dialog so it does not
            // stay on screen.
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Fills the category spinner from a categories response. A null model does nothing at all. An
     * unsuccessful response keeps whatever adapter the spinner already had, but the selection
     * listener below is still attached.
     */
    private fun fetchRatioCatData(ratioCatModel: OnFinancialRatioCatModel?) {

        if (ratioCatModel == null) {

        } else {
            if (ratioCatModel.success) {
                // orEmpty covers only a null data list; a null element inside the list still maps
                // to a null label in the spinner.
                val ratioCategories = ratioCatModel.data.orEmpty().map { it?.category }

                val categoryAdapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    ratioCategories
                )
                // # Set the Adapter
                binding.spnRatioCat.adapter = categoryAdapter
            }

            //set the listeners
            binding.spnRatioCat.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    // Each category pick stores the label and its index, then asks for ratio
                    // types. The category is not passed on to that request; fetchFilteredRatios
                    // and populateRatioList read it later from the fields.
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The nullable cast accepts a null label, which then matches no category
                        // in populateRatioList.
                        selectedCategory =
                            binding.spnRatioCat.getItemAtPosition(position) as String?
                        selectedRatioCategory = "" + position
                        // Passes this fragment so fetchRatioTypes reads the stock and view model
                        // through it.
                        fetchRatioTypes(this@FundaRatioFragment)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

        }
    }

    /**
     * Fills the ratio spinner from a ratio-types response, using data.ratios or an empty list when
     * data or ratios is null. As with the category spinner, the listener is attached even when
     * success is false.
     */
    private fun fetchRatioListData(ratioTypeModel: OnFundaRatioTypeModel?) {

        if (ratioTypeModel == null) {

        } else {
            if (ratioTypeModel.success) {
                val ratioNameAdapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    ratioTypeModel.data?.ratios.orEmpty()
                )
                // # Set the Adapter
                binding.spnRatio.adapter = ratioNameAdapter

            }
            //set the listeners
            binding.spnRatio.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // A ratio pick stores its name and asks for year data for the current stock, ratio
                // and category index.
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // The cast is to non-null String, so a null item at this position throws.
                    selectedRatio = binding.spnRatio.getItemAtPosition(position) as String
                    fetchFilteredRatios(this@FundaRatioFragment)

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Builds the rows for the record at selectedYearPosition and the category in selectedCategory
     * and shows them, or shows the no-data view when there is no record.
     */
    fun populateRatioList(fragment: FundaRatioFragment) {
        // selectedYearPosition must parse as an Int. It is reset when a new response replaces
        // dataModels; a position past the end (an empty response) gives null.
        val dataModel = dataModels.getOrNull(selectedYearPosition.toInt())

        // A null entry for the selected year, or none, shows the no-data view in place of the list.
        if (dataModel == null) {
            // Hides the list and shows the empty-state layout included in this fragment's binding.
            AppUtils.hide(binding.idRvFundaRatio)
            binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
        } else {
            // return ratios are shown when no other category matches
            var ratioParents: MutableList<FundaRatioParentModel> = buildRatioParents(dataModel)

            // Categories are matched by comparing the label with localized string resources, so
            // the category names in the response must equal these strings in the current language,
            // apart from case.
            if (selectedCategory?.equals(
                    getString(R.string.return_ratios), ignoreCase = true
                ) == true
            ) {
                // Builds the same three return ratios again, giving a list equal to the one
                // already held.
                ratioParents = buildRatioParents(dataModel)
            } else {
                if (selectedCategory?.equals(
                        getString(R.string.efficiency_ratios), ignoreCase = true
                    ) == true
                ) {

                    // Each row is a parent with a title, the ratio value from the chosen record
                    // and the component figures as children. Every parent built in this class gets
                    // 0 as its first argument.
                    val pbidtMargin: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.pbidt_margin),
                        dataModel.pbidtMargin,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.pbidt), dataModel.pbidt
                            ), FundaRatioChildModel(
                                getString(R.string.total_sales), dataModel.totalSales
                            )
                        )
                    )

                    val pbitMargin: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.pbit_margin),
                        dataModel.pbitMargin,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.pbit), dataModel.pbit
                            ), FundaRatioChildModel(
                                getString(R.string.total_sales), dataModel.totalSales
                            )
                        )
                    )

                    // Net profit here comes from the roeProfit field, the same figure used in the
                    // return and growth rows.
                    val patMargin: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.pat_margin),
                        dataModel.patMargin,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.net_profit), dataModel.roeProfit
                            ), FundaRatioChildModel(
                                getString(R.string.total_sales), dataModel.totalSales
                            )
                        )
                    )

                    // Per-share values carry an empty child list, so these rows have no component
                    // figures.
                    val earningPerShare: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.earning_per_share),
                        dataModel.earningPerShare,
                        arrayListOf()
                    )

                    val bookValuePerShare: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.book_value_per_share),
                        dataModel.bookValuePerShare,
                        arrayListOf()
                    )

                    val assetTurnover: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.asset_turn_over_ratio),
                        dataModel.assetTOR,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.total_sales), dataModel.totalSales
                            ), FundaRatioChildModel(
                                getString(R.string.total_assets), dataModel.roaTotalAssests
                            )
                        )
                    )

                    val inventoryTurnover: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.inventory_turn_over_ratio),
                        dataModel.inventoryTOR,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.net_sales), dataModel.totalSales
                            ), FundaRatioChildModel(
                                getString(R.string.inventory), dataModel.inventory
                            )
                        )
                    )

                    val debtorsTurnover: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.debtors_turn_over_ratio),
                        dataModel.debtorsTOR,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.net_sales), dataModel.totalSales
                            ), FundaRatioChildModel(
                                getString(R.string.trade_receivables), dataModel.tradeReceivables
                            )
                        )
                    )

                    val daysOfReceivables: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.days_of_receivables),
                        dataModel.daysOfReceivables,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.trade_receivables), dataModel.tradeReceivables
                            ), FundaRatioChildModel(
                                getString(R.string.total_sales), dataModel.totalSales
                            )
                        )
                    )

                    val daysOfPayables: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.days_of_payables),
                        dataModel.daysOfpayables,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.trade_payables), dataModel.tradeReceivables
                            ), FundaRatioChildModel(
                                getString(R.string.total_sales), dataModel.totalSales
                            )
                        )
                    )

                    val daysOfInventory: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.days_of_inventory),
                        dataModel.daysOfInventory,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.inventory), dataModel.inventory
                            ), FundaRatioChildModel(
                                getString(R.string.total_sales), dataModel.totalSales
                            )
                        )
                    )


                    // The working capital cycle row holds wCapDays alone, with no component
                    // figures.
                    val workingCapitalCycle: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.working_capital_cycle),
                        dataModel.wCapDays,
                        arrayListOf()
                    )


                    val dividendPayout: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.dividend_payout_ratio),
                        dataModel.dividendPOR,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.dps), dataModel.dps
                            ), FundaRatioChildModel(
                                getString(R.string.eps), dataModel.eps
                            )
                        )
                    )


                    val effectiveTaxRate: FundaRatioParentModel = FundaRatioParentModel(
                        0,
                        getString(R.string.effective_tax_rate),
                        dataModel.effectiveTax,
                        arrayListOf(
                            FundaRatioChildModel(
                                getString(R.string.tax), dataModel.tax
                            ), FundaRatioChildModel(
                                getString(R.string.pbt), dataModel.pbt
                            )
                        )
                    )


                    // Efficiency yields 14 rows in this fixed order; toMutableList matches the
                    // declared type of ratioParents.
                    ratioParents = listOf(
                        pbidtMargin,
                        pbitMargin,
                        patMargin,
                        earningPerShare,
                        bookValuePerShare,
                        assetTurnover,
                        inventoryTurnover,
                        debtorsTurnover,
                        daysOfReceivables,
                        daysOfPayables,
                        daysOfInventory,
                        workingCapitalCycle,
                        dividendPayout,
                        effectiveTaxRate
                    )
                        .toMutableList()
                } else {

                    // Growth rows each carry one child: the absolute figure from the same record
                    // that the growth value belongs to.
                    if (selectedCategory?.equals(
                            getString(R.string.growth_ratios), ignoreCase = true
                        ) == true
                    ) {
                        val netSalesGrowth: FundaRatioParentModel = FundaRatioParentModel(
                            0,
                            getString(R.string.net_sales_growth),
                            dataModel.netSalesGrowth,
                            arrayListOf(
                                FundaRatioChildModel(
                                    getString(R.string.net_sales), dataModel.netSales
                                )
                            )
                        )

                        val pbidtGrowth: FundaRatioParentModel = FundaRatioParentModel(
                            0,
                            getString(R.string.pbidt_growth),
                            dataModel.pbidtGrowth,
                            arrayListOf(
                                FundaRatioChildModel(
                                    getString(R.string.pbidt), dataModel.pbidt
                                )
                            )
                        )

                        val netProfitGrowth: FundaRatioParentModel = FundaRatioParentModel(
                            0,
                            getString(R.string.net_profit_growth),
                            dataModel.patGrowth,
                            arrayListOf(
                                FundaRatioChildModel(
                                    getString(R.string.net_profit), dataModel.roeProfit
                                )
                            )
                        )

                        // The EPS child uses earningPerShare, the same value shown as its own row
                        // in the efficiency category.
                        val epsGrowth: FundaRatioParentModel = FundaRatioParentModel(
                            0,
                            getString(R.string.eps_growth),
                            dataModel.epsGrowth,
                            arrayListOf(
                                FundaRatioChildModel(
                                    getString(R.string.eps), dataModel.earningPerShare
                                )
                            )
                        )


                        // Growth yields 4 rows in this order.
                        ratioParents = listOf(
                            netSalesGrowth, pbidtGrowth, netProfitGrowth, epsGrowth
                        )
                            .toMutableList()
                    } else {

                        if (selectedCategory?.equals(
                                getString(R.string.solvency_ratios), ignoreCase = true
                            ) == true
                        ) {

                            // Solvency rows compare debt and coverage figures with their bases;
                            // net worth is the roeWorth value also used for return on equity.
                            val debtEquity: FundaRatioParentModel = FundaRatioParentModel(
                                0,
                                getString(R.string.total_debt_equity_ratio),
                                dataModel.totalDebtEquityRatio,
                                arrayListOf(
                                    FundaRatioChildModel(
                                        getString(R.string.total_debt), dataModel.totalDebt
                                    ), FundaRatioChildModel(
                                        getString(R.string.net_worth), dataModel.roeWorth
                                    )
                                )
                            )

                            val debtToAssets: FundaRatioParentModel = FundaRatioParentModel(
                                0,
                                getString(R.string.total_debt_assets),
                                dataModel.totalDebtAssets,
                                arrayListOf(
                                    FundaRatioChildModel(
                                        getString(R.string.total_debt), dataModel.totalDebt
                                    ), FundaRatioChildModel(
                                        getString(R.string.total_assets),
                                        dataModel.roaTotalAssests
                                    )
                                )
                            )

                            val interestCoverage: FundaRatioParentModel = FundaRatioParentModel(
                                0,
                                getString(R.string.interest_coverage_ratio),
                                dataModel.interestCover,
                                arrayListOf(
                                    FundaRatioChildModel(
                                        getString(R.string.ebit), dataModel.ebit
                                    ), FundaRatioChildModel(
                                        getString(R.string.interest_payments), dataModel.interest
                                    )
                                )
                            )

                            val currentRatio: FundaRatioParentModel = FundaRatioParentModel(
                                0,
                                getString(R.string.current_ratio),
                                dataModel.currentRatio,
                                arrayListOf(
                                    FundaRatioChildModel(
                                        getString(R.string.current_asset), dataModel.currentAssetsNf
                                    ), FundaRatioChildModel(
                                        getString(R.string.current_liabilities),
                                        dataModel.currentLiabilities
                                    )
                                )
                            )

                            // Quick ratio is the only row in this class with three child figures:
                            // current assets, inventory and current liabilities.
                            val quickRatio: FundaRatioParentModel = FundaRatioParentModel(
                                0,
                                getString(R.string.quick_ratio),
                                dataModel.quickRatio,
                                arrayListOf(
                                    FundaRatioChildModel(
                                        getString(R.string.current_asset), dataModel.currentAssetsNf
                                    ),
                                    FundaRatioChildModel(
                                        getString(R.string.inventory), dataModel.inventory
                                    ), FundaRatioChildModel(
                                        getString(R.string.current_liabilities),
                                        dataModel.currentLiabilities
                                    )
                                )
                            )


                            // Solvency yields 5 rows in this order.
                            ratioParents = listOf(
                                debtEquity, debtToAssets, interestCoverage, currentRatio, quickRatio
                            )
                                .toMutableList()
                        } else {


                            if (selectedCategory?.equals(
                                    getString(R.string.cash_flow_ratios), ignoreCase = true
                                ) == true
                            ) {

                                // Cash-flow rows carry only their own value and no children.
                                val cashFlowPerShare: FundaRatioParentModel = FundaRatioParentModel(
                                    0,
                                    getString(R.string.cash_flow_per_share),
                                    dataModel.cfPerShare,
                                    arrayListOf()
                                )

                                val freeCashFlowPerShare: FundaRatioParentModel = FundaRatioParentModel(
                                    0,
                                    getString(R.string.free_cash_flow_per_share),
                                    dataModel.fcfShare,
                                    arrayListOf()
                                )

                                val salesCashFlowPerShare: FundaRatioParentModel = FundaRatioParentModel(
                                    0,
                                    getString(R.string.sales_cash_flow_per_share),
                                    dataModel.scfRatio,
                                    arrayListOf()
                                )

                                // Cash flow yields 3 rows in this order.
                                ratioParents = listOf(cashFlowPerShare, freeCashFlowPerShare, salesCashFlowPerShare)
                                    .toMutableList()
                            } else {


                                if (selectedCategory?.equals(
                                        getString(R.string.valuation_ratios), ignoreCase = true
                                    ) == true
                                ) {

                                    val priceEarnings: FundaRatioParentModel = FundaRatioParentModel(
                                        0,
                                        getString(R.string.price_earnings_ratio),
                                        dataModel.priceToEarningRatio,
                                        arrayListOf()
                                    )

                                    val priceBook: FundaRatioParentModel = FundaRatioParentModel(
                                        0,
                                        getString(R.string.price_book_ratio),
                                        dataModel.priceBookRatio,
                                        arrayListOf()
                                    )

                                    val priceCashFlow: FundaRatioParentModel = FundaRatioParentModel(
                                        0,
                                        getString(R.string.price_cash_flow_ratio),
                                        dataModel.priceCashFlowRatio,
                                        arrayListOf()
                                    )

                                    // The two enterprise-value rows share the enterpriseValue
                                    // child and differ only in the EBIT or EBITDA figure beside
                                    // it.
                                    val evEbit: FundaRatioParentModel = FundaRatioParentModel(
                                        0,
                                        getString(R.string.ev_ebit_ratio),
                                        dataModel.evEbitRatio,
                                        arrayListOf(
                                            FundaRatioChildModel(
                                                getString(R.string.enterprise_value), dataModel.enterpriseValue
                                            ), FundaRatioChildModel(
                                                getString(R.string.ebit), dataModel.ebit
                                            )
                                        )
                                    )

                                    val evEbitda: FundaRatioParentModel = FundaRatioParentModel(
                                        0,
                                        getString(R.string.ev_ebitda_ratio),
                                        dataModel.evEbidtaRatio,
                                        arrayListOf(
                                            FundaRatioChildModel(
                                                getString(R.string.enterprise_value), dataModel.enterpriseValue
                                            ), FundaRatioChildModel(
                                                getString(R.string.ebidta), dataModel.ebitda
                                            )
                                        )
                                    )

                                    val mcapSales: FundaRatioParentModel = FundaRatioParentModel(
                                        0,
                                        getString(R.string.mcap_sales_ratio),
                                        dataModel.mCapSales,
                                        arrayListOf()
                                    )


                                    // Valuation yields 6 rows in this order; a category label that
                                    // matches none of the six names keeps the three return rows.
                                    ratioParents = listOf(
                                        priceEarnings, priceBook, priceCashFlow,
                                        evEbit, evEbitda, mcapSales
                                    )
                                        .toMutableList()
                                }
                            }
                        }
                    }
                }
            }
            // A new layout manager and adapter are set on every call, so each change of year or
            // category replaces the whole list instead of updating rows in place.
            val layoutManager = LinearLayoutManager(requireActivity())
            binding.idRvFundaRatio.layoutManager = layoutManager

            val dataSet = ratioParents

            // Serializes every built row to JSON and logs it at error level on each rebuild.
            Log.e(TAG, "generatedData : " + Gson().toJson(dataSet))

            // The ArrayList constructor copies the rows, so the adapter holds its own list apart
            // from ratioParents.
            val ratioAdapter = RatioAdapter(ArrayList(dataSet))
            binding.idRvFundaRatio.adapter = ratioAdapter

            // Shows the list and hides the no-data layout, reversing what the empty branch above
            // did.
            binding.idRvFundaRatio.visibility = View.VISIBLE
            AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
        }
    }

    /**
     * Requests ratio statistics for the stock, selectedRatio and selectedRatioCategory, and passes
     * each value, asserted non-null so a null emission throws, to FundaRatioHandler built over the
     * fragment. All state is read through the fragment argument; the callers in this class pass
     * this fragment itself.
     */
    fun fetchFilteredRatios(fragment: FundaRatioFragment) {
        // The offline path only warns and closes the progress dialog; the selections stay as they
        // are, so picking the ratio again retries.
        if (!AppUtils.isNetworkConnected(fragment.requireActivity())) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // Without a securityID no request is sent and the screen does not change.
            val securityID = fragment.selectedStock?.securityID
            if (securityID != null) {
                Log.e(
                    fragment.TAG,
                    "securityID :  " + securityID + "  selectRatio :  " +
                            fragment.selectedRatio + " ratioCat : " + fragment.selectedRatioCategory
                )
                // For example, category position 0 and ratio "ROE" send the stock's id, "ROE", "0"
                // and the fixed language code "en".
                fragment.viewModel.fetchFinancialRatioStats(
                    fragment.requireActivity(),
                    securityID,
                    fragment.selectedRatio,
                    fragment.selectedRatioCategory,
                    "en",
                ).observe(fragment.viewLifecycleOwner) { FundaRatioHandler(fragment)(it!!) }
            } else {
            }
        }
    }

    // loads the ratio list for the selected category
    fun fetchRatioTypes(fragment: FundaRatioFragment) {
        // Same offline handling as the other requests: a long toast and the progress dialog
        // dismissed.
        if (!AppUtils.isNetworkConnected(fragment.requireActivity())) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        } else {
            val securityID = fragment.selectedStock?.securityID
            if (securityID != null) {
                // Ratio types are requested with only the securityID and the fixed "en" code; the
                // result is observed against the view's lifecycle and asserted non-null before
                // ResultsTypeHandler receives it.
                fragment.viewModel.fetchFinancialRatioTypes(
                    fragment.requireActivity(), securityID, "en"
                ).observe(fragment.viewLifecycleOwner) { ResultsTypeHandler(fragment)(it!!) }
            }
        }
    }

    /**
     * On a successful response, replaces dataModels with the per-year records, resets the year to
     * the first entry, fills the year spinner and draws the list. A null model or an unsuccessful
     * response leaves all state and views unchanged.
     */
    private fun fetchFilteredRatiosData(ratioModel: OnFundaRatioModel?)   {

        if (ratioModel == null) {

        } else {
            if (ratioModel.success) {
                // Empties the previous list object before the field is pointed at the new response
                // data.
                dataModels.clear()
                // data must be a non-null list here; a null value fails the cast to a non-null
                // type and throws.
                dataModels = ratioModel.data as MutableList<OnFundaRatioModel.OnFundaRatioDataModel?>
                // Resetting keeps the index inside the new list; a previous "4" against a response
                // with 2 records would otherwise find no record.
                selectedYearPosition = "0"

                // An empty result leaves the year spinner and the ratio list as they were; picking a
                // year then shows the no-data view.
                if (dataModels.isEmpty()) {
                    //as the respective financial statements are not available
                } else {

                    // Spinner labels are the asOf values in response order, so spinner position n
                    // always maps to dataModels[n].
                    val yearAdapter = ArrayAdapter(
                        requireActivity(),
                        android.R.layout.simple_spinner_dropdown_item,
                        dataModels.map { it?.asOf }
                    )
                    // # Set the Adapter
                    binding.spnYearDuration.adapter = yearAdapter

                    // Draws the list for the first record right away, before the year listener is
                    // attached.
                    populateRatioList(this@FundaRatioFragment)

                    //set the listeners
                    binding.spnYearDuration.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Stores the picked position as a string, e.g. the third label
                                // gives "2", then rebuilds the list for that record.
                                selectedYearPosition = "" + position

                                populateRatioList(this@FundaRatioFragment)

                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                }
            }
        }
    }

    /**
     * Builds the three return ratios, each with its two component figures; populateRatioList uses
     * them as the default list and for the return-ratio category.
     */
    fun buildRatioParents(model: OnFundaRatioModel.OnFundaRatioDataModel): MutableList<FundaRatioParentModel> {
        // Return on equity pairs net profit with net worth, the roeProfit and roeWorth fields.
        val returnOnEquity = FundaRatioParentModel(
            0,
            getString(R.string.return_on_equity),
            model.roe,
            arrayListOf(
                FundaRatioChildModel(getString(R.string.net_profit), model.roeProfit),
                FundaRatioChildModel(getString(R.string.net_worth), model.roeWorth)
            )
        )
        val returnOnCapitalEmployed = FundaRatioParentModel(
            0,
            getString(R.string.return_on_cap_employed),
            model.roce,
            arrayListOf(
                FundaRatioChildModel(getString(R.string.pbit), model.pbit),
                FundaRatioChildModel(getString(R.string.capital_employed), model.roceCapitalEmployed)
            )
        )
        // Return on assets shares the net profit child with return on equity and adds total
        // assets.
        val returnOnAssets = FundaRatioParentModel(
            0,
            getString(R.string.return_on_assets),
            model.roa,
            arrayListOf(
                FundaRatioChildModel(getString(R.string.net_profit), model.roeProfit),
                FundaRatioChildModel(getString(R.string.total_assets), model.roaTotalAssests)
            )
        )
        // Returns a new mutable list on each call, so a caller may reassign or change it without
        // affecting other calls.
        return listOf(returnOnEquity, returnOnCapitalEmployed, returnOnAssets).toMutableList()
    }
}
