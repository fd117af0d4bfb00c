/*
 * Shows a stock's fundamental growth figures, picked by ratio from a spinner. onViewCreated reads
 * the stock from the arguments and, if the device is online and securityID is not null, observes
 * one getFundaGrowthData request. On success, the labels in each row's year field are sorted into
 * three spinner lists, after "Difference Value" is cut out. Choosing a ratio filters the stored
 * rows by their ratio field and puts a new GrowthAdapter on the list. Only the ratio spinner's
 * choice changes the rows shown; the category and duration spinners are only filled.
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
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnFundaGrowthModel
import app.repository.ResultStatus
import app.ui.binding.FundaGrowthBinding
import app.ui.CommonUtils
import app.stock.fetch.StockDetailsViewModel
import app.adapter.GrowthAdapter
import com.dalrotra.smezone.dataModel.FundaGrowthParentModel

class FundaGrowthFragment : Fragment() {

    var stocksDetailsModel: OnAllStocksModel? =null
    lateinit var binding : FundaGrowthBinding
    /**
     * Holds the last successful response, so the spinner listener can filter it later without a
     * new request.
     */
    var fundaGrowthList: List<OnFundaGrowthModel> = mutableListOf()
    /**
     * The ratio text currently used to filter rows; it also becomes the title text.
     */
    var selectedRatio = ""
    val emptyString = ""
    val logTag = this::class.java.simpleName

    val viewModel: StockDetailsViewModel by lazy { ViewModelProvider(this).get(
        StockDetailsViewModel::class.java) }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_funda_growth_pattern, container, false)
        binding = FundaGrowthBinding.bind(view)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        bundle?.getString("key")
        stocksDetailsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            bundle?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        if (AppUtils.isNetworkConnected(requireActivity())) {
            var securityId = stocksDetailsModel?.securityID
            // Only a null securityID skips the request; an empty one is still sent.
            if (securityId != null) {
                viewModel.getFundaGrowthData(
                        requireActivity(),
                        securityId,
                        "en"
                ).observe(viewLifecycleOwner) {
                    when (it.status) {
                        ResultStatus.SUCCESS -> {
                            CommonUtils.dismissProgressDialog()
                            // A successful response with no rows leaves the spinners and list as
                            // they were.
                            if (it.data != null && it.data?.size!! > 0 ) {
                                fundaGrowthList = it.data!!

                                var duration = arrayListOf<String>()
                                var ratioCat = arrayListOf<String>()
                                var ratio = arrayListOf<String>()

                                // Checks are not exclusive: a label such as "3Y Duration
                                // Difference Value" contains both "Duration" and "Value", so "3Y
                                // Duration " (with its trailing space) lands in both the duration
                                // and category lists.
                                for (i in it.data.indices) {
                                    if (it.data[i] != null) {
                                        if (it.data[i].year?.contains("Duration") == true) {
                                            duration.add(it.data[i]?.year?.replace("Difference Value", emptyString)!!)
                                        }
                                        if (it.data[i].year?.contains("Value") == true) {
                                            ratioCat.add(it.data[i]?.year?.replace("Difference Value", emptyString)!!)
                                        }
                                        if (it.data[i].year?.contains("Code") == true) {
                                            ratio.add(it.data[i]?.year?.replace("Difference Value", emptyString)!!)
                                        }
                                    }
                                }

                                // distinct keeps the first-seen order, so each spinner lists
                                // labels in response order without repeats.
                                var distRatio = ratio.distinct()
                                var distRatioCat = ratioCat.distinct()
                                var distDuration = duration.distinct()

                                // With no label containing "Code" the ratio spinner stays empty.
                                selectedRatio = distRatio.getOrElse(0) { emptyString }

                                var categoryAdapter = ArrayAdapter(requireActivity(), R.layout.transaction_spinner_item, distRatioCat)
                                binding.spnRatioCat.adapter = categoryAdapter

                                var durationAdapter = ArrayAdapter(requireActivity(), R.layout.transaction_spinner_item, distDuration)
                                binding.spnYearDuration.adapter = durationAdapter

                                var ratioAdapter = ArrayAdapter(requireActivity(), R.layout.transaction_spinner_item, distRatio)
                                binding.spnRatio.adapter = ratioAdapter
                                // Android spinners report their starting selection as well, so the
                                // rows for the first ratio appear without a tap.
                                binding.spnRatio.onItemSelectedListener = object :
                                        AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                            parent: AdapterView<*>?,
                                            view: View?,
                                            position: Int,
                                            id: Long
                                    ) {
                                        selectedRatio = distRatio[position]
                                        binding.idTvTitle.text = selectedRatio

                                        // Matching uses contains, so a chosen ratio also matches
                                        // rows whose ratio text merely includes it.
                                        val ratioRows = fundaGrowthList.filter { g -> g.ratio?.contains(selectedRatio) == true }

                                        // Each selection builds a new adapter; every row becomes a
                                        // FundaGrowthParentModel with 0 and an empty child list.
                                        val adapter = GrowthAdapter(ArrayList(ratioRows.map { g -> FundaGrowthParentModel(0, g.growthField, g.growthData1Y, g.growthData3Y, g.growthData5Y, g.growthData10Y, g.dataDescription2, g.dataDescription1, g.description, ArrayList()) }))
                                        binding.idRvFundaGrowth.adapter = adapter
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {

                                    }
                                }
                            }
                        }

                        ResultStatus.LOADING -> {

                            // The dialog stays up until a SUCCESS, ERROR or EXCEPTION result
                            // dismisses it.
                            CommonUtils.showProgressDialog(
                                    requireActivity(),
                                    getString(R.string.please_wait)
                            )
                        }

                        ResultStatus.ERROR,
                        ResultStatus.EXCEPTION -> {

                            CommonUtils.dismissProgressDialog()
                            Log.e(logTag, "OnGoing ERROR: ${it.message}")
                        }

                        else -> {
                            //do nothing
                        }
                    }
                }
            }
        } else {
            // Offline, no request is made, and any progress dialog already showing is dismissed.
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        }
    }
}
