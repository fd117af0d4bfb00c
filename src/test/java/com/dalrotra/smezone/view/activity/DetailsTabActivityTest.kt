/*
 * Fetches the first row of the all-stocks list from a local API server and parses it with Gson. It
 * then launches DetailsTabActivity with that row as the stocksDetailsData extra. The test checks
 * the header title, the eight tab labels in order, that an OverviewFragment is attached, and that
 * selecting a tab moves the view pager to the same page.
 */
package com.dalrotra.smezone.view.activity

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.stocks.OverviewFragment
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** J18: a stock row opens the detail screen with its eight tabs. */
@RunWith(RobolectricTestRunner::class)
class DetailsTabActivityTest {

    @Test
    fun aStockOpensWithItsNameAndEightTabsThatSwitchPages() {
        val base = LocalApiServer.start()
        // The request path is appended directly to base, so base is expected to end with a slash.
        val row = JsonParser.parseString(URL("${base}Api/SMEDashboardApi/GetAllStocks?period=1&page=1&pageSize=10").readText())
            .asJsonArray[0]
        val stock = Gson().fromJson(row, OnAllStocksModel::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsTabActivity::class.java)
            .putExtra("stocksDetailsData", stock)
        val activity = Robolectric.buildActivity(DetailsTabActivity::class.java, intent).setup().get()
        // Idling the main looper runs any posted work before the header, tabs and fragments are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(stock.name, activity.binding.header.titleText.text.toString())
        val tabs = activity.binding.tabLayout
        assertEquals(
            listOf("Overview", "News", "Fundamentals", "Financials", "Shareholding", "MF Holding", "Insiders", "Deals"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(activity.supportFragmentManager.fragments.any { it is OverviewFragment })

        // Index 3 is Financials in the list above, and after idling, the pager's current item must
        // follow the selected tab.
        tabs.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.binding.viewPager.currentItem)
    }
}
