package app.stocks

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.chartutil.ChartFormat
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL

/** J19: the overview tab of a stock of the local data, its range buttons and its exchange switch. */
@RunWith(RobolectricTestRunner::class)
class OverviewFragmentTest {
    private lateinit var base: String

    @Before
    fun startServer() {
        base = LocalApiServer.start()
        // The device is online: its network has internet access.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun api(method: String, query: String): JsonElement =
        JsonParser.parseString(URL("${base}Api/SecurityDashboardApi/$method?$query").readText())

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the detail screen of the first listed stock with [listings] exchange listings. */
    private fun openOverview(listings: Int): Pair<OnAllStocksModel, OverviewFragment> {
        val rows = JsonParser.parseString(URL("${base}Api/SMEDashboardApi/GetAllStocks?period=1&page=1&pageSize=20").readText()).asJsonArray
        val stock = rows.map { Gson().fromJson(it, OnAllStocksModel::class.java) }
            .first { api("GetLatestSecurityInfo", "securityId=${it.securityID}&lang=en").asJsonObject["Listings"].asJsonArray.size() == listings }
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsTabActivity::class.java)
            .putExtra("stocksDetailsData", stock)
        val activity = Robolectric.buildActivity(DetailsTabActivity::class.java, intent).setup().get()
        var fragment: OverviewFragment? = null
        waitFor {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<OverviewFragment>().firstOrNull()
            // The one-day chart (the last session's prices) is drawn first.
            fragment?.stockId != null && fragment!!.binding.lineChart.entries.isNotEmpty()
        }
        return Pair(stock, fragment!!)
    }

    /** The points the server gives for the listing and range the fragment last asked for. */
    private fun chartPoints(fragment: OverviewFragment): JsonArray =
        api("GetGraphData", "securityId=${fragment.stockId}&from=${fragment.currentDate}&to=${fragment.selectedDate}&range=${fragment.unusedText}&lang=en").asJsonArray

    private fun clickAndWaitForChart(fragment: OverviewFragment, button: View) {
        val before = fragment.binding.lineChart.entries
        button.performClick()
        waitFor { fragment.binding.lineChart.entries !== before }
    }

    @Test
    fun showsFiguresAboutAndReturnsAndARangeButtonChartsThatRange() {
        val (stock, fragment) = openOverview(1)
        val b = fragment.binding
        waitFor { b.idTvAbout.text.isNotEmpty() && b.sector.text.isNotEmpty() && b.idRvReturns.adapter != null }

        val overview = api("GetSecurityOverview", "securityId=${stock.securityID}&lang=en").asJsonObject
        assertEquals(overview["Sector"].asString, b.sector.text.toString())
        assertEquals(overview["Industry"].asString, b.industry.text.toString())
        // The overview gives the market cap in rupees and shows it in crore, as the list does.
        assertEquals(stock.marketCap.toDouble(), b.marketCap.text.removeSuffix(" Cr.").toString().toDouble(), 0.011)
        assertEquals(overview["AboutCompanyText"].asString, b.idTvAbout.text.toString())
        assertEquals(View.GONE, b.idllNseBseView.visibility)
        val returns = api("GetReturns", "securityId=${stock.securityID}&lang=en").asJsonArray
        assertEquals(returns.count { !it.asJsonObject["ChangePercent"].isJsonNull }, b.idRvReturns.adapter!!.itemCount)

        clickAndWaitForChart(fragment, b.idTvOneYear)
        val points = chartPoints(fragment)
        assertTrue(b.idTvOneYear.isSelected && !b.idTvOneDay.isSelected)
        assertEquals(OverviewFragment.formatDateForOffset(-365), fragment.currentDate)
        assertEquals(points.size(), b.lineChart.entries.size)
        val last = points.last().asJsonObject
        assertEquals(last["C"].asString, b.tvPrice.text.toString())
        // A touch at the chart's right end shows the last point's price and year in the marker.
        b.lineChart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, b.lineChart.width.toFloat(), 0f, 0))
        val marker = b.lineChart.marker!!
        assertTrue(marker.findViewById<TextView>(R.id.tvDate).text.endsWith(last["Dt"].asString.substring(0, 4)))
        assertEquals(ChartFormat.formatPrice(last["C"].asFloat), marker.findViewById<TextView>(R.id.tvPrice).text.toString())

        clickAndWaitForChart(fragment, b.idTvThreeMonth)
        assertTrue(b.idTvThreeMonth.isSelected && !b.idTvOneYear.isSelected)
        assertEquals(chartPoints(fragment).size(), b.lineChart.entries.size)
        assertTrue(b.lineChart.entries.size < points.size())
    }

    @Test
    fun theExchangeSwitchChartsTheOtherListingInTheChosenRange() {
        val (_, fragment) = openOverview(2)
        val b = fragment.binding
        assertEquals(View.VISIBLE, b.idllNseBseView.visibility)
        val nse = fragment.label
        clickAndWaitForChart(fragment, b.idTvWeek)
        val week = fragment.currentDate

        clickAndWaitForChart(fragment, b.idTvBSE)
        assertEquals("BSE", b.idTvExchangeName.text.toString())
        assertEquals(fragment.subLabel, fragment.stockId)
        assertEquals(week, fragment.currentDate)
        assertTrue(b.idTvWeek.isSelected)
        assertEquals(chartPoints(fragment).size(), b.lineChart.entries.size)

        clickAndWaitForChart(fragment, b.idTvNSE)
        assertEquals("NSE", b.idTvExchangeName.text.toString())
        assertEquals(nse, fragment.stockId)
        assertEquals(chartPoints(fragment).size(), b.lineChart.entries.size)
    }
}
