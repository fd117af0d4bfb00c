/*
 * Reads a stock model from the fragment arguments and fills a spinner with quarterly, half-yearly
 * and annual choices whose values are "3", "6" and "12". Spinner selections are handed to
 * DurationSelectListener together with the period models. The companion's showFundaResults takes a
 * fragment, picks the fundaResults entry at selectedIndex and turns its figures into a fixed list
 * of parent rows, some with growth or margin child rows, which RatioAdapter shows in a
 * RecyclerView. showFundaResults reads the fragment's binding, fundaResults, selectedIndex and
 * logTag, so it needs onCreateView to have run and fundaResults to be filled first.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding.FundaResultsBinding
import app.adapter.RatioAdapter
import app.stock.fetch.StockDetailsViewModel

import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.CommonDataModel
import com.dalrotra.smezone.dataModel.FundaRatioChildModel
import com.dalrotra.smezone.dataModel.FundaRatioParentModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnFundaResultsModel

class FundaResultsFragment : Fragment() {

    /**
     * Set in onViewCreated from the "stocksDetailsData" argument, and stays null when the fragment
     * has no arguments or that key is missing.
     */
    var stocksDetails: OnAllStocksModel? = null

    /**
     * Assigned in onCreateView; reading it earlier, including from showFundaResults, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FundaResultsBinding
    /**
     * Starts empty, and showFundaResults indexes it directly, so it must hold at least
     * selectedIndex + 1 entries or that call throws IndexOutOfBoundsException.
     */
    var fundaResults: List<OnFundaResultsModel.OnFundaResultsDataModel> = ArrayList()
    /**
     * The default "3" equals the value of the quarterly entry, which is the first spinner
     * position.
     */
    var durationType: String = "3"
    var timeType: String = ""
    /**
     * Kept as text and turned into a number with toInt in showFundaResults, so a non-numeric value
     * throws NumberFormatException there.
     */
    var selectedIndex: String = "0"
    val logTag: String = FundaResultsFragment::class.java.simpleName

    /**
     * lazy defers building the ViewModel until first use, and passing this scopes it to the
     * fragment rather than the activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[StockDetailsViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_funda_results, container, false)
        binding = FundaResultsBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("key")
        // Android 13 (API 33) and later use the typed getSerializable overload; older releases use
        // the untyped call and a cast, where the nullable cast yields null for a missing key but
        // throws ClassCastException for an object of another type.
        stocksDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            arguments?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        // periodTitles holds the spinner labels and periods the models with their period values. Both
        // are filled in the same order, so one spinner position indexes both lists.
        val periodTitles = ArrayList<String>()
        val periods = ArrayList<CommonDataModel>()

        val quarterly = CommonDataModel()
        quarterly.title = getString(R.string.quarterly)
        // Each model pairs a localized title with the value that selecting its spinner row stands
        // for.
        quarterly.value = "3"
        periods.add(quarterly)
        // The title was assigned from getString just above, so the !! cannot throw here.
        periodTitles.add(quarterly.title!!)

        val halfYearly = CommonDataModel()
        halfYearly.title = getString(R.string.half_yearly)
        halfYearly.value = "6"
        periods.add(halfYearly)
        periodTitles.add(halfYearly.title!!)

        val annual = CommonDataModel()
        annual.title = getString(R.string.annual)
        annual.value = "12"
        periods.add(annual)
        periodTitles.add(annual.title!!)

        // The cast to MutableList<Any?> only changes the static type; because of type erasure the
        // same String list is passed through unchanged.
        val adp: ArrayAdapter<*> = ArrayAdapter<Any?>(
            this@FundaResultsFragment.requireActivity(),
            R.layout.spn_view,
            periodTitles as MutableList<Any?>
        )
        // spn_view styles the closed spinner, while the platform's dropdown item layout styles
        // each row of the open list.
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnTime.adapter = adp
        AppUtils.show(binding.spnTime)

        // The listener gets the fragment and the period models; since periods and periodTitles
        // share their order, a spinner position picks the matching model.
        binding.spnTime.onItemSelectedListener = DurationSelectListener(this, periods)

    }

    companion object{
        /**
         * Lives in the companion and takes the fragment as a parameter, so every value it uses
         * comes through that reference.
         */
        fun showFundaResults(fragment: FundaResultsFragment){
            // Example: selectedIndex "1" becomes 1 and picks the second result; with an empty
            // fundaResults even "0" throws.
            val data = fragment.fundaResults[fragment.selectedIndex.toInt()]

            if(data != null) {
                // Each header is only overwritten when the new text is non-empty, so an empty
                // dateType or dateTime leaves the text from an earlier call on screen.
                if (!data.dateType.isNullOrEmpty()) {
                    fragment.binding.idTvResultType.text = data.dateType
                }
                if (!data.dateTime.isNullOrEmpty()) {
                    fragment.binding.idTvTime.text = data.dateTime
                }

                // Builds 20 rows in a fixed display order, each with 0 as its first argument; net
                // sales and adjusted EPS carry one child row, EBITDA, PAT and consolidated profit
                // carry two, and the rest get an empty list instead of null.
                val generatedData = arrayOf(
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.net_sales),
                        data.netSales,
                        arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.net_sales_growth),
                                data.netSalesGrowth
                            )
                        )
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.expenditure),
                        data.expenditure,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.ebidta),
                        data.ebitda,
                        arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.ebitda_growth),
                                data.ebitdaGrowth
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.ebitda_margin),
                                data.ebitdaMargin
                            )
                        )
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.other_income),
                        data.otherIncome,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.depreciation),
                        data.depreciation,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.interest),
                        data.interest,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.exception_items),
                        data.exceptionItems,
                        ArrayList()
                    ),
                    FundaRatioParentModel(0, fragment.getString(R.string.pbt), data.pbt, ArrayList()),
                    FundaRatioParentModel(0, fragment.getString(R.string.tax), data.tax, ArrayList()),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.prov_contingencies),
                        data.provContingencies,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.pat),
                        data.pat,
                        arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.pat_growth),
                                data.patGrowth
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.pat_margin),
                                data.patMargin
                            )
                        )
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.extraordinary_items),
                        data.ei,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.prior_period_items),
                        data.ppi,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.net_profit),
                        data.netProfit,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.minority),
                        data.minorityInterest,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.shares_associate),
                        data.sharesAssociate,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.other_related_items),
                        data.otherRelatedItems,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.misc_exp_wo),
                        data.miscExpdWoff,
                        ArrayList()
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.conso_profit),
                        data.consoNetProfit,
                        arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.conso_net_growth),
                                data.consoNetProfitGrowth
                            ),
                            FundaRatioChildModel(
                                fragment.getString(R.string.conso_net_margin),
                                data.consoNetProfitMargin
                            )
                        )
                    ),
                    FundaRatioParentModel(
                        0,
                        fragment.getString(R.string.adjusted_eps),
                        data.adjEps,
                        arrayListOf(
                            FundaRatioChildModel(
                                fragment.getString(R.string.adjusted_eps_growth),
                                data.adjEpsGrowth
                            )
                        )
                    )
                )
                // A new layout manager is attached on every call, replacing any set by an earlier
                // selection.
                fragment.binding.idRvFundaRatio.layoutManager = LinearLayoutManager(fragment.requireActivity())
                // The spread operator turns the array into a list, and ArrayList copies it into
                // the mutable list handed to RatioAdapter.
                val list = ArrayList(listOf(*generatedData))

                // Serializes the whole row list to JSON and logs it at error level on every call.
                Log.e(fragment.logTag, "generatedData : ${Gson().toJson(list)}")
                // A fresh adapter replaces the previous one, so each call rebuilds all rows rather
                // than updating them in place.
                val adapter = RatioAdapter(list)
                fragment.binding.idRvFundaRatio.adapter = adapter
                // The list becomes visible while the no-data view is passed to AppUtils.hide.
                fragment.binding.idRvFundaRatio.visibility = View.VISIBLE
                AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
            }else{
                // Reverses the success path: the list goes to AppUtils.hide and the no-data layout
                // is made visible.
                AppUtils.hide(fragment.binding.idRvFundaRatio)
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }
        }
    }
}
