/*
 * Opens the detail screen of the first of ten listed stocks at tab position 4 and checks its
 * shareholding pages against direct API calls: shareholding per quarter, shareholder categories
 * that expand and collapse, directors per year, and the no-data state. page selects an inner tab
 * on each poll until a fragment of the wanted class has a view. rowsOf waits for a new adapter
 * with rows and lays the list out by hand, so text can read view holders by position. For each
 * picker the test changes the selection, waits for a new adapter object, and compares the rows
 * with the API result for that choice.
 */
package app.stocks

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.repository.ApiResult
import app.stocks.DetailScreens.json
import app.stocks.DetailScreens.online
import app.stocks.DetailScreens.open
import app.stocks.DetailScreens.stocks
import app.stocks.DetailScreens.waitFor
import app.ui.CommonUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26 and J27: the Shareholding tab of a stock of the local data, its three pages and their pickers. */
@RunWith(RobolectricTestRunner::class)
class ShareHoldingTabTest {
    /**
     * Base URL from online(), used by api.
     */
    private lateinit var base: String
    /**
     * The stock whose tab is checked, also supplying securityID to api.
     */
    private lateinit var stock: OnAllStocksModel
    /**
     * The detail screen opened at tab 4; its fragment manager holds the shareholding pages.
     */
    private lateinit var activity: DetailsTabActivity

    @Before
    fun openShareholdingTab() {
        base = online()
        stock = stocks(base, 10)[0]
        activity = open(stock, 4)
    }

    private fun api(method: String, query: String = ""): JsonElement =
        json("${base}Api/SecurityDashboardApi/$method?securityId=${stock.securityID}&lang=en$query")

    private inline fun <reified T : Fragment> page(index: Int): T {
        var fragment: T? = null
        waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<ShareHoldingTabFragment>().firstOrNull()
                ?.view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(index)?.let { if (!it.isSelected) it.select() }
            // The reified T lets filterIsInstance pick the wanted page class from all the
            // activity's fragments.
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            fragment?.view != null
        }
        return fragment!!
    }

    /** Waits for [list] to get a new adapter with rows, then lays it out. */
    private fun rowsOf(list: RecyclerView, old: RecyclerView.Adapter<*>? = null): RecyclerView.Adapter<*> {
        // !== old makes a picker change wait for the replacing adapter instead of the one already
        // shown; itemCount > 0 skips an empty adapter.
        waitFor { list.adapter != null && list.adapter !== old && list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        // Laying the list out by hand in a 1000 by 5000 area creates the view holders that text
        // reads; without it findViewHolderForAdapterPosition can return null and text would throw.
        list.layout(0, 0, 1000, 5000)
        return list.adapter!!
    }

    private fun text(list: RecyclerView, row: Int, id: Int): String =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun patternShowsEachQuarterAndShareholdersExpandPerDate() {
        val pattern = page<ShareHoldingPatternFragment>(0)
        val quarters = api("GetShareHoldingPattern").asJsonObject["DisplayData"].asJsonArray
        val list = pattern.binding.idRvFundaRatio
        var adapter = rowsOf(list)
        for (quarter in 0..1) {
            val q = quarters[quarter].asJsonObject
            if (quarter == 1) {
                // The second quarter is picked through the spinner, and the next rowsOf waits for
                // the adapter that replaces the first.
                pattern.binding.spnYearDuration.setSelection(1)
                adapter = rowsOf(list, adapter)
            }
            assertEquals(q["DateEndName"].asString, pattern.binding.idTvTime.text.toString())
            assertEquals(4, adapter.itemCount)
            assertEquals("Promoter", text(list, 0, R.id.idTvTitle))
            // The expected value is CommonUtils.roundUp of the raw number, as text, so the row
            // must use the same rounding.
            assertEquals(CommonUtils.roundUp(q["tpFtotalpromoter"].asDouble).toString(), text(list, 0, R.id.idTvValue))
            assertEquals(CommonUtils.roundUp(q["tpTotalpublic"].asDouble).toString(), text(list, 1, R.id.idTvValue))
        }

        val holders = page<ShareHoldingFragment>(1)
        val dates = api("GetShareHolderDate").asJsonArray
        val rv = holders.binding.idRvShareHolder
        var rows = rowsOf(rv)
        for (d in 0..1) {
            if (d == 1) {
                holders.binding.spnDate.setSelection(1)
                rows = rowsOf(rv, rows)
            }
            // Each date's categories are fetched with that date's DateEnd, the same value the
            // picker stands for.
            val categories = api("GetShareHolderData", "&date=${dates[d].asJsonObject["DateEnd"].asString}").asJsonArray
            assertEquals(categories.size(), rows.itemCount)
            assertEquals(categories[0].asJsonObject["CategoryName"].asString, text(rv, 0, R.id.idTvTitle))
            // The first category opens into its shareholders, and closes again.
            val first: JsonArray = categories[0].asJsonObject["ShareHolders"].asJsonArray
            // A click on the first category's header opens its shareholders as rows right under
            // it.
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.idRlRatioParent).performClick()
            // The adapter object stays the same here; this call only lays the list out again so
            // the new rows have view holders.
            rowsOf(rv)
            // With 3 categories and 4 shareholders in the first, 7 rows show: holders at positions
            // 1 to 4, the second category at 5.
            assertEquals(categories.size() + first.size(), rows.itemCount)
            assertEquals(first[0].asJsonObject["Name"].asString, text(rv, 1, R.id.idTvName))
            assertEquals(CommonUtils.roundUp(first[0].asJsonObject["Percentage"].asDouble).toString() + "%", text(rv, 1, R.id.idTvPercent))
            assertEquals(categories[1].asJsonObject["CategoryName"].asString, text(rv, first.size() + 1, R.id.idTvTitle))
            // A second click on the same header closes it, leaving one row per category.
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.idRlRatioParent).performClick()
            assertEquals(categories.size(), rows.itemCount)
        }
    }

    @Test
    fun directorsShowForEachYear() {
        val bod = page<ShareHoldingBodFragment>(2)
        val years = api("GetCompanyDirectorYear").asJsonArray
        val list = bod.binding.list
        var adapter = rowsOf(list)
        // Counted after the first year has loaded, so the later check shows that changing the year
        // adds no observer.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        for (y in 0..1) {
            if (y == 1) {
                bod.binding.spinner.setSelection(1)
                adapter = rowsOf(list, adapter)
            }
            val directors = api("GetCompanyDirector", "&date=${years[y].asJsonObject["DateEnd"].asString}").asJsonArray
            assertEquals(directors.size(), adapter.itemCount)
            assertEquals(directors[0].asJsonObject["Name"].asString, text(list, 0, R.id.idTvName))
            assertEquals(directors[0].asJsonObject["Designation"].asString, text(list, 0, R.id.idTvValue))
        }
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
        // A year without directors shows the no-data header and not the previous year's list.
        DirectorsResultHandler(bod)(ApiResult.Success(emptyList<OnCompanyDirectorModel>()))
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.GONE), listOf(bod.binding.noDataView.root.visibility, list.visibility))
    }
}
