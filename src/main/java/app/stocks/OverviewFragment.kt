package app.stocks

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chartdata.ChartEntry
import app.repository.ApiResult
import app.stock.fetch.CompanyEquityInfoFetch
import app.stock.fetch.GraphDataFetch
import app.stock.fetch.LatestSecurityInfoCoroutine
import app.stock.fetch.OneDayGraphFetch
import app.stock.fetch.SecurityOverviewFetch
import app.stock.fetch.StockDetailsViewModel
import app.stock.fetch.StockReturnsFetch
import app.ui.ChartMarkerView
import app.ui.binding.OverviewBinding
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.GraphResModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnSecurityInfoModel
import com.dalrotra.smezone.responseBean.ReturnsModel
import com.dalrotra.smezone.responseBean.SecurityOverviewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Overview tab of the stock detail screen: the price chart with its range buttons and the NSE/BSE
 * switch, the key figures, the about text and the returns. The range listeners and the result
 * handlers of this package read and write its members.
 */
class OverviewFragment : Fragment() {

    lateinit var binding: OverviewBinding
    val logTag: String = OverviewFragment::class.java.simpleName

    val viewModel by lazy {
        ViewModelProvider(this).get(StockDetailsViewModel::class.java)
    }
    var stockDetails: OnAllStocksModel? = null

    // "1" charts the day's intraday prices, "2" a range from fromDate to toDate.
    var period: String? = "1"
    var fromDate: String? = null
    var toDate: String? = null
    // Range code of the last range button, sent with the range request.
    var rangeCode: String? = null

    // NSE (nseId) and BSE (bseId) listing ids; stockId is the one charted.
    var nseId: String? = null
    var bseId: String? = null
    var stockId: String? = null
    var price: String? = null

    companion object {
        private fun dateFromToday(days: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
        }

        /** First day of a range: today plus days (negative goes back), as yyyy-MM-dd. */
        fun formatDateForOffset(days: Int): String = dateFromToday(days)

        /** Last day of a range: today plus days, as yyyy-MM-dd. */
        fun formatDateForDays(days: Int): String = dateFromToday(days)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            stockDetails = (if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
            } else {
                bundle.getSerializable("stocksDetailsData")
            }) as OnAllStocksModel?
        }

        binding.idTvOneDay.setOnClickListener(OneDayRangeClickListener(this))
        binding.idTvWeek.setOnClickListener(WeekRangeClickListener(this))
        binding.idTvOneMonth.setOnClickListener(OneMonthRangeClickListener(this))
        binding.idTvThreeMonth.setOnClickListener(ThreeMonthRangeClickListener(this))
        binding.idTvSixMonth.setOnClickListener(SixMonthRangeClickListener(this))
        binding.idTvOneYear.setOnClickListener(OneYearRangeClickListener(this))
        binding.idTvTwoYear.setOnClickListener(TwoYearRangeClickListener(this))
        binding.idTvFiveYear.setOnClickListener(FiveYearRangeClickListener(this))
        binding.idTvTenYear.setOnClickListener(TenYearRangeClickListener(this))
        binding.idTvNSE.setOnClickListener(NsePanelClickListener(this))
        binding.idTvBSE.setOnClickListener(BsePanelClickListener(this))

        setButtonState(binding.idTvOneDay, true)
        for (button in listOf(binding.idTvWeek, binding.idTvOneMonth, binding.idTvThreeMonth, binding.idTvSixMonth,
                binding.idTvOneYear, binding.idTvTwoYear, binding.idTvFiveYear, binding.idTvTenYear)) {
            setButtonState(button, false)
        }
        setTabTint(binding.idTvNSE, true)
        setTabTint(binding.idTvBSE, false)
        binding.idTvExchangeName.text = getString(R.string.nse)

        val securityId = stockDetails?.securityID
        if (securityId.isNullOrEmpty()) return
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showToast(requireActivity(), getString(R.string.check_connection))
            return
        }
        val securityInfo = MutableLiveData<ApiResult<OnSecurityInfoModel>>()
        viewModel.launch { LatestSecurityInfoCoroutine(securityInfo, requireActivity(), securityId, "en") }
        securityInfo.observe(viewLifecycleOwner, Observer(SecurityInfoHandler(this)))

        val overview = MutableLiveData<ApiResult<SecurityOverviewModel>>()
        viewModel.launch { SecurityOverviewFetch(overview, requireActivity(), securityId, "en") }
        overview.observe(viewLifecycleOwner, Observer(OverviewResultHandler(this)))

        val about = MutableLiveData<ApiResult<SecurityOverviewModel>>()
        viewModel.launch { CompanyEquityInfoFetch(about, requireActivity(), securityId, "en") }
        about.observe(viewLifecycleOwner, Observer(AboutCompanyHandler(this)))

        val returns = MutableLiveData<ApiResult<List<ReturnsModel>>>()
        viewModel.launch { StockReturnsFetch(returns, requireActivity(), securityId, "en") }
        returns.observe(viewLifecycleOwner, Observer(ReturnsResponseHandler(this)))
    }

    /** A selected range button is filled with white text; the others are outlined. */
    fun setButtonState(view: TextView, selected: Boolean) {
        view.isSelected = selected
        if (selected) {
            view.setBackgroundResource(R.drawable.bg_btn_selected)
            view.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        } else {
            view.setBackgroundResource(R.drawable.bg_btn_unselected)
            view.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        }
    }

    /** The selected exchange tab is tinted with the brand colour, the other one light grey. */
    fun setTabTint(view: TextView, selected: Boolean) {
        view.isSelected = selected
        val tint = if (selected) R.color.colorPrimary else R.color.grey_f9fa
        view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), tint))
        view.setTextColor(ContextCompat.getColor(requireActivity(), if (selected) R.color.colorWhite else R.color.colorText))
    }

    /** Charts the stockId listing from fromDate to toDate with the given range code. */
    fun loadGraphData(fromDate: String, toDate: String, range: String) {
        val id = stockId ?: return
        val graphData = MutableLiveData<ApiResult<List<GraphResModel>>>()
        viewModel.launch { GraphDataFetch(graphData, requireActivity(), id, fromDate, toDate, range, "en")() }
        graphData.observe(viewLifecycleOwner, Observer(GraphDayCallback(this)))
    }

    /**
     * Charts the intraday prices of the stockId listing on the day of toDate (yyyy-MM-dd; the
     * one-day range has fromDate on the same day); called from background coroutines.
     */
    suspend fun fetchGraphData(fromDate: String, toDate: String) = withContext(Dispatchers.Main) {
        val id = stockId ?: return@withContext
        val (year, month, day) = toDate.split("-")
        Log.e(logTag, "intraday : $fromDate - $toDate")
        val graphData = MutableLiveData<ApiResult<List<GraphResModel>>>()
        viewModel.launch { OneDayGraphFetch(graphData, requireActivity(), id, year, month, day)() }
        graphData.observe(viewLifecycleOwner, Observer(GraphDayCallback(this@OverviewFragment)))
    }

    /** Draws the sorted entries; a tap on the chart shows the point's date and price. */
    fun setupChart(entries: List<ChartEntry>) {
        binding.lineChart.marker = ChartMarkerView(requireActivity())
        binding.lineChart.setEntries(entries)
    }
}
