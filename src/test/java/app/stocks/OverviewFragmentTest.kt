/*
 * Checks OverviewFragment inside the stock detail screen against the server's own JSON: sector,
 * industry, market cap, about text, the count of returns, the range buttons, the chart marker and
 * the exchange switch. openOverview opens tab 0 for the first stock whose latest info has the
 * wanted number of listings, and waits for the fragment's one-day chart. api and chartPoints call
 * the same endpoints directly, so each expected value comes from the same data the fragment
 * loaded. clickAndWaitForChart detects a finished load by the chart's entries changing to a new
 * list object.
 */
package app.stocks

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.chartdata.DatedEntry
import app.chartutil.ChartFormat
import app.stocks.DetailScreens.json
import app.stocks.DetailScreens.online
import app.stocks.DetailScreens.open
import app.stocks.DetailScreens.stocks
import app.stocks.DetailScreens.waitFor
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: the overview tab of a stock of the local data, its range buttons and its exchange switch. */
@RunWith(RobolectricTestRunner::class)
class OverviewFragmentTest {
    /**
     * Base URL from online(); every api call builds on it.
     */
    private lateinit var base: String

    @Before
    fun startServer() {
        base = online()
    }

    /**
     * The query must carry securityId itself; for example "securityId=7&lang=en" is appended after
     * the method name.
     */
    private fun api(method: String, query: String): JsonElement = json("${base}Api/SecurityDashboardApi/$method?$query")

    /** Opens the detail screen of the first listed stock with [listings] exchange listings. */
    private fun openOverview(listings: Int): Pair<OnAllStocksModel, OverviewFragment> {
        // Each candidate stock costs one request; first throws if no stock has the wanted number
        // of listings, which fails the test before any screen opens.
        val stock = stocks(base).first { api("GetLatestSecurityInfo", "securityId=${it.securityID}&lang=en").asJsonObject["Listings"].asJsonArray.size() == listings }
        val activity = open(stock, 0)
        // A var, because the lambda assigns it on each poll and the last assignment is the one
        // that met the condition.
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
        api("GetGraphData", "securityId=${fragment.stockId}&from=${fragment.fromDate}&to=${fragment.toDate}&range=${fragment.rangeCode}&lang=en").asJsonArray

    private fun clickAndWaitForChart(fragment: OverviewFragment, button: View) {
        val before = fragment.binding.lineChart.entries
        button.performClick()
        // !== compares identity, so even a reload with as many points as before is seen, as long
        // as the chart gets a new list.
        waitFor { fragment.binding.lineChart.entries !== before }
    }

    @Test
    fun showsFiguresAboutAndReturnsAndARangeButtonChartsThatRange() {
        val (stock, fragment) = openOverview(1)
        val b = fragment.binding
        // Three separate parts are awaited because they fill in from separate results.
        waitFor { b.idTvAbout.text.isNotEmpty() && b.sector.text.isNotEmpty() && b.idRvReturns.adapter != null }

        val overview = api("GetSecurityOverview", "securityId=${stock.securityID}&lang=en").asJsonObject
        assertEquals(overview["Sector"].asString, b.sector.text.toString())
        assertEquals(overview["Industry"].asString, b.industry.text.toString())
        // The overview gives the market cap in rupees and shows it in crore, as the list does.
        assertEquals(stock.marketCap.toDouble(), b.marketCap.text.removeSuffix(" Cr.").toString().toDouble(), 0.011)
        assertEquals(overview["AboutCompanyText"].asString, b.idTvAbout.text.toString())
        // With a single listing the exchange switch stays hidden.
        assertEquals(View.GONE, b.idllNseBseView.visibility)
        val returns = api("GetReturns", "securityId=${stock.securityID}&lang=en").asJsonArray
        // Returns with a null ChangePercent get no row; 6 periods with one null give 5 rows.
        assertEquals(returns.count { !it.asJsonObject["ChangePercent"].isJsonNull }, b.idRvReturns.adapter!!.itemCount)

        clickAndWaitForChart(fragment, b.idTvOneYear)
        val points = chartPoints(fragment)
        assertTrue(b.idTvOneYear.isSelected && !b.idTvOneDay.isSelected)
        // One year back: formatDateForOffset(-365) must match the from date the fragment sent.
        assertEquals(OverviewFragment.formatDateForOffset(-365), fragment.fromDate)
        assertEquals(points.size(), b.lineChart.entries.size)
        val last = points.last().asJsonObject
        // The price label shows the last point's close exactly as the server sends it.
        assertEquals(last["C"].asString, b.tvPrice.text.toString())
        // A touch at the chart's right end shows the last point's price and year in the marker.
        b.lineChart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, b.lineChart.width.toFloat(), 0f, 0))
        val marker = b.lineChart.marker!!
        // The first four characters of Dt are the year, and the marker's date text must end with
        // them.
        assertTrue(marker.findViewById<TextView>(R.id.tvDate).text.endsWith(last["Dt"].asString.substring(0, 4)))
        assertEquals(ChartFormat.formatPrice(last["C"].asFloat), marker.findViewById<TextView>(R.id.tvPrice).text.toString())
        // A dated entry shows its own price too.
        marker.showEntry(DatedEntry(0f, 12.5f), null)
        assertEquals(ChartFormat.formatPrice(12.5f), marker.findViewById<TextView>(R.id.tvPrice).text.toString())

        clickAndWaitForChart(fragment, b.idTvThreeMonth)
        assertTrue(b.idTvThreeMonth.isSelected && !b.idTvOneYear.isSelected)
        assertEquals(chartPoints(fragment).size(), b.lineChart.entries.size)
        // Three months must give fewer points than the year charted before.
        assertTrue(b.lineChart.entries.size < points.size())
    }

    @Test
    fun theExchangeSwitchChartsTheOtherListingInTheChosenRange() {
        val (_, fragment) = openOverview(2)
        val b = fragment.binding
        assertEquals(View.VISIBLE, b.idllNseBseView.visibility)
        // The NSE id is kept to check that switching back charts it again.
        val nse = fragment.nseId
        clickAndWaitForChart(fragment, b.idTvWeek)
        val week = fragment.fromDate

        clickAndWaitForChart(fragment, b.idTvBSE)
        assertEquals("BSE", b.idTvExchangeName.text.toString())
        assertEquals(fragment.bseId, fragment.stockId)
        // An unchanged fromDate and a still-selected week button show that the switch keeps the
        // chosen range.
        assertEquals(week, fragment.fromDate)
        assertTrue(b.idTvWeek.isSelected)
        assertEquals(chartPoints(fragment).size(), b.lineChart.entries.size)

        clickAndWaitForChart(fragment, b.idTvNSE)
        assertEquals("NSE", b.idTvExchangeName.text.toString())
        assertEquals(nse, fragment.stockId)
        assertEquals(chartPoints(fragment).size(), b.lineChart.entries.size)
    }
}
