/*
 * Drives the Financials tab of DetailsTabActivity against the local API server and checks that the
 * balance sheet, profit and loss, and cash flow sub-pages show the server's own figures. The setup
 * picks a stock whose balance sheet has two statement types, opens its detail screen on tab 3 and
 * waits for FinancialsFragment's view. Each test then finds its sub-page fragment by type and
 * reads the expected values straight from the server with statement. It then moves the type and
 * year spinners, waiting with waitForFirstRow until the list shows the new figures. The second
 * test also checks that the activity's lifecycle observer count is unchanged at the end.
 */
package app.stocks

import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RatioAdapter
import app.stocks.DetailScreens.json
import app.stocks.DetailScreens.online
import app.stocks.DetailScreens.open
import app.stocks.DetailScreens.stocks
import app.stocks.DetailScreens.waitFor
import com.dalrotra.smezone.R
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: the Financials tab's balance sheet, profit and loss and cash flow with their type and year pickers. */
@RunWith(RobolectricTestRunner::class)
class FinancialsTabTest {
    private lateinit var base: String
    private lateinit var activity: DetailsTabActivity
    private lateinit var securityId: String

    @Before
    fun openTheFinancialsTab() {
        // base is the server URL from which every api call here is built.
        base = online()
        // A stock that files both standalone and consolidated statements.
        val stock = stocks(base).first { api("GetBalanceSheetTypeInfo", "securityId=${it.securityID}&lang=en").asJsonArray.size() == 2 }
        securityId = stock.securityID
        // Tab 3 of the detail screen holds FinancialsFragment. subTab reads that fragment's view,
        // so the wait needs the view to exist.
        activity = open(stock, 3)
        waitFor { activity.supportFragmentManager.fragments.any { it is FinancialsFragment && it.view != null } }
    }

    /**
     * The query must not start with '?', because api adds it.
     */
    private fun api(method: String, query: String) = json("${base}Api/SecurityDashboardApi/$method?$query")

    /** The statement's years (newest first) as the server gives them for a statement type. */
    private fun statement(method: String, type: String): JsonArray =
        api(method, "securityId=$securityId&statementType=$type&lang=en").asJsonObject["DisplayData"].asJsonArray

    private fun subTab(position: Int) {
        // Takes the first FinancialsFragment. requireView throws if its view is gone.
        val financials = activity.supportFragmentManager.fragments.filterIsInstance<FinancialsFragment>().first()
        // As the tests use them, position 0 is the balance sheet, 1 is profit and loss and 2 is
        // cash flow.
        financials.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
    }

    /** Waits until the list's first row shows [title] with [value], as the screen draws it. */
    private fun waitForFirstRow(list: () -> RecyclerView?, title: String, value: String) = waitFor {
        // list is a lambda read again on each poll, so a fragment found late still counts. A row
        // not yet laid out (null) keeps the wait going.
        val row = list()?.getChildAt(0)
        // Both the adapter's first item and the title drawn in the row must match, because the
        // adapter can hold new items before the row is bound again.
        row != null && (list()!!.adapter as RatioAdapter).items[0].value == value &&
            row.findViewById<TextView>(R.id.idTvTitle).text.toString() == title
    }

    /**
     * Reads each spinner entry through toString of its adapter item, in adapter order.
     */
    private fun labels(spinner: Spinner) = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }

    @Test
    fun balanceSheetShowsTheStocksRowsAndFollowsTheTypeAndYearPickers() {
        // bs is set inside the wait because the sub-page fragment is created only after the tab
        // opens.
        var bs: FinancialsBsFragment? = null
        val list = { bs?.binding?.idRvFinancialsBS }
        // Statement type "1" is the spinner's Standalone and "2" its Consolidated: picking
        // position 1 below shows the type "2" figures.
        val standalone = statement("GetBalanceSheetStatementSet", "1")
        val consolidated = statement("GetBalanceSheetStatementSet", "2")
        waitFor {
            bs = activity.supportFragmentManager.fragments.filterIsInstance<FinancialsBsFragment>().firstOrNull()
            list()?.adapter != null
        }
        val b = bs!!.binding
        val title = activity.getString(R.string.shh_funds)
        // The first row is the shareholders' funds of the first year in the standalone set.
        waitForFirstRow(list, title, standalone[0].asJsonObject["ShareHoldersFunds"].asString)
        // The balance sheet list has eight rows, so rows[7] below is its last.
        assertEquals(8, (b.idRvFinancialsBS.adapter as RatioAdapter).itemCount)
        assertEquals(listOf("Standalone", "Consolidated"), labels(b.spnRatio))
        // The year picker lists the standalone set's DateTime values in the server's order.
        assertEquals(standalone.map { it.asJsonObject["DateTime"].asString }, labels(b.spnYearDuration))

        // The type spinner reports its first selection once laid out; let that load finish first.
        val settle = System.currentTimeMillis() + 1000
        // idle runs every task now due on the main looper. The loop keeps this up for one second
        // of wall time, and the sleeps give answers from other threads time to arrive.
        while (System.currentTimeMillis() < settle) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        b.spnRatio.setSelection(1)
        waitForFirstRow(list, title, consolidated[0].asJsonObject["ShareHoldersFunds"].asString)

        // A type change may be answered twice, and each answer refills the year picker (back to the
        // first year); pick the year again until it holds.
        waitFor {
            // Reselects position 2, the third year, on a poll only when a refill has reset it, so
            // a pick that holds is not repeated.
            if (b.spnYearDuration.selectedItemPosition != 2) b.spnYearDuration.setSelection(2)
            // Both the first row and the eighth row must match the third consolidated year.
            val rows = (b.idRvFinancialsBS.adapter as RatioAdapter).items
            rows[0].value == consolidated[2].asJsonObject["ShareHoldersFunds"].asString &&
                rows[7].value == consolidated[2].asJsonObject["TotalAppNf"].asString
        }
    }

    @Test
    fun profitLossAndCashFlowShowTheStocksRowsAndFollowTheirPickers() {
        // Sub-tab 1 is profit and loss.
        subTab(1)
        var pl: FinancialsPLFragment? = null
        val plList = { pl?.binding?.idRvFinancialsPL }
        waitFor {
            pl = activity.supportFragmentManager.fragments.filterIsInstance<FinancialsPLFragment>().firstOrNull()
            plList()?.adapter != null
        }
        val profitLoss = statement("GetProfitLossStatementSet", "1")
        // Taken once the page has loaded, and compared at the end after every pick on both pages.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        val netSales = activity.getString(R.string.net_sales)
        waitForFirstRow(plList, netSales, profitLoss[0].asJsonObject["NetSales"].asString)
        // The profit and loss list has fifteen rows.
        assertEquals(15, plList()!!.adapter!!.itemCount)
        // Year position 3 shows profitLoss[3], the fourth year in the server's order.
        pl!!.binding.spnYearDuration.setSelection(3)
        waitForFirstRow(plList, netSales, profitLoss[3].asJsonObject["NetSales"].asString)
        // After a type change the list shows the first year again, so the check reads index 0 of
        // statement type "2".
        pl!!.binding.spnRatio.setSelection(1)
        waitForFirstRow(plList, netSales, statement("GetProfitLossStatementSet", "2")[0].asJsonObject["NetSales"].asString)

        // Sub-tab 2 is cash flow.
        subTab(2)
        var cf: FinancialsCfFragment? = null
        val cfList = { cf?.binding?.idRvFinancialsCf }
        waitFor {
            cf = activity.supportFragmentManager.fragments.filterIsInstance<FinancialsCfFragment>().firstOrNull()
            cfList()?.adapter != null
        }
        val cashFlow = statement("GetCashFlowStatementSet", "1")
        val operating = activity.getString(R.string.cash_operat)
        waitForFirstRow(cfList, operating, cashFlow[0].asJsonObject["CashFromOperation"].asString)
        // The cash flow list has five rows.
        assertEquals(5, cfList()!!.adapter!!.itemCount)
        cf!!.binding.spnYearDuration.setSelection(1)
        waitForFirstRow(cfList, operating, cashFlow[1].asJsonObject["CashFromOperation"].asString)
        cf!!.binding.spnRatio.setSelection(1)
        // As on the profit and loss page, a type change brings back the first year.
        waitForFirstRow(cfList, operating, statement("GetCashFlowStatementSet", "2")[0].asJsonObject["CashFromOperation"].asString)
        // The pages' loads and picks leave no observer behind on the activity.
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
    }
}
