/*
 * Drives the MF holding, insider and deals tabs of DetailsTabActivity against the local API
 * server, and also tests the fragments and adapters behind those tabs on their own. Most tests ask
 * the server for a stock that has the needed data, open its tab and compare the drawn rows with
 * the server's JSON. rows waits until the adapter count and the laid-out child count agree, and
 * the tall h2000dp screen lets every row be laid out at once. Other tests bind adapters by hand to
 * check rows reused across models, and call the fragments' handlers with made-up results. They
 * also cut the connection or point the API URL at a closed port, to check that a failed later page
 * rolls back the page number and the loading flag.
 */
package app.stocks

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.adapter.BulkDealAdapter
import app.adapter.DalneZoAdapter
import app.adapter.InsiderAdapter
import app.pagination.PaginationScrollListener
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import com.dalrotra.smezone.responseBean.OnDalneZoModel
import com.dalrotra.smezone.responseBean.OnInsiderModel
import com.dalrotra.smezone.responseBean.OnMfHoldingDataModel
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.stocks.DetailScreens.json
import app.stocks.DetailScreens.online
import app.stocks.DetailScreens.open
import app.stocks.DetailScreens.stocks
import app.stocks.DetailScreens.waitFor
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J28 to J30: the MF holding, insider and deals tabs of a stock of the local data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HoldingsDealsTabTest {
    /**
     * The server URL, set before each test.
     */
    private lateinit var base: String
    /**
     * Set by openTab and read by fragment, so calling fragment before any openTab throws.
     */
    private lateinit var activity: DetailsTabActivity

    @Before
    fun startServer() {
        base = online()
    }

    /**
     * Every method used here answers with an array; asJsonArray throws on any other JSON.
     */
    private fun api(method: String, query: String): JsonArray =
        json("${base}Api/SecurityDashboardApi/$method?$query&lang=en").asJsonArray

    /** Opens the detail screen of [stock] on tab [tab] and waits for its fragment of type [T]. */
    private inline fun <reified T : Fragment> openTab(stock: OnAllStocksModel, tab: Int): T {
        // As the tests use them, tab 5 is MF holding, 6 is insider and 7 is deals.
        activity = open(stock, tab)
        return fragment()
    }

    private inline fun <reified T : Fragment> fragment(): T {
        var found: T? = null
        waitFor {
            // Only a fragment whose view exists counts, and the first such match is taken.
            found = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /** The texts of [textId] in the rows that the list [listId] of [fragment] shows. */
    private fun texts(fragment: Fragment, listId: Int, textId: Int = R.id.idTvSecurityName): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(listId)
        // Reads only laid-out children, so rows that are not laid out are missed.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    /** Waits until the list [listId] of [fragment] shows [count] rows and gives their names. */
    private fun rows(fragment: Fragment, listId: Int, count: Int): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(listId)
        // The count must match in both the adapter and the laid-out children before the texts are
        // read.
        waitFor { list.adapter?.itemCount == count && list.childCount == count }
        return texts(fragment, listId)
    }

    @Test
    fun mfHoldingShowsTheSchemesOfTheChosenDate() {
        // Needs more than one date, so the picker can switch to a second month.
        val stock = stocks(base, 50).first { api("GetMfSchemeDate", "securityId=${it.securityID}").size() > 1 }
        val dates = api("GetMfSchemeDate", "securityId=${stock.securityID}")
        val fragment = openTab<MfHoldingFragment>(stock, 5)
        // The first ten characters of InvestmentDate are the date part that the holdings call
        // takes.
        fun holdings(i: Int) = api("GetMfSchemeData",
            "securityId=${stock.securityID}&date=${dates[i].asJsonObject["InvestmentDate"].asString.take(10)}&page=1&pageSize=10")

        val first = holdings(0)
        assertEquals(first.map { it.asJsonObject["Name"].asString },
            rows(fragment, R.id.idRvMfHoldings, first.size()))
        // The picker opens on dates[0], shown by its DisplayDate.
        assertEquals(dates[0].asJsonObject["DisplayDate"].asString, fragment.binding.spnRatio.selectedItem)

        // The date picker reloads the schemes with that month's share counts.
        fragment.binding.spnRatio.setSelection(1)
        val shares = holdings(1).map { it.asJsonObject["NoOfShare"].asString }
        // The share text reads "Shares <count> (...)". The part between "Shares " and " (" is
        // compared with NoOfShare.
        waitFor { texts(fragment, R.id.idRvMfHoldings, R.id.idTvNoOfShare).map { it.substringAfter("Shares ").substringBefore(" (") } == shares }
        // selectedDate holds only the date part of the InvestmentDate picked.
        assertEquals(dates[1].asJsonObject["InvestmentDate"].asString.take(10), fragment.selectedDate)
    }

    @Test
    fun insidersShowTheTradesOfTheStock() {
        // Picks the stock with the most insider trades among the first 50 stocks, counting up to
        // 50 trades each. maxByOrNull is null only for an empty list.
        val stock = stocks(base, 50).maxByOrNull { api("GetInsiderDealsForSecurity", "securityId=${it.securityID}&page=1&pageSize=50").size() }!!
        // Page 1 with a page size of 10.
        val trades = api("GetInsiderDealsForSecurity", "securityId=${stock.securityID}&page=1&pageSize=10")
        val fragment = openTab<InsiderNewsFragment>(stock, 6)
        assertEquals(trades.map { it.asJsonObject["Trader"].asString }, rows(fragment, R.id.idRvInsider, trades.size()))
        // A page shorter than ten rows is the last one: no loading row follows it.
        assertTrue(trades.size() < 10 && fragment.hasReachedEnd)
    }

    @Test
    fun recycledDealAndInsiderRowsShowTheirOwnFieldsAndTabsLeftEarlyAreLeftAlone() {
        // A plain host activity for the adapters built here and for the fragments added below.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(host)
        fun <T> model(json: String, type: Class<T>): T = Gson().fromJson(json, type)
        // noSide has an empty BuySellName and a date. buy has a side, a quantity and a price but
        // no date.
        val noSide = "{\"BuySellName\":\"\",\"Date\":\"2024-05-02T00:00:00\"}"
        val buy = "{\"ClientName\":\"Fund\",\"BuySellName\":\"Buy\",\"Quantity\":\"5\",\"Price\":\"2\"}"
        // The listener object overrides no member.
        val block = DalneZoAdapter(host, object : DalneZoAdapter.OnBlockListener {})
        block.addItem(model(noSide, OnDalneZoModel::class.java))
        block.addItem(model(buy, OnDalneZoModel::class.java))
        // Creates one holder with view type 1, and each model is bound into it in turn.
        val blockRow = block.onCreateViewHolder(parent, 1) as DalneZoAdapter.DalneZoViewHolder
        block.onBindViewHolder(blockRow, 0)
        // Binding buy after noSide into the same holder must show the name and value texts and
        // clear the date, because buy has none.
        block.onBindViewHolder(blockRow, 1)
        with(blockRow.binding) {
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, ""), listOf(securityNameText.visibility, soldBoughtValueText.visibility, dateText.text.toString()))
        }
        // The same check for the bulk deal adapter.
        val bulk = BulkDealAdapter(host, object : BulkDealAdapter.OnBulkListener {})
        bulk.addItem(model(noSide, OnBulkDealModel::class.java))
        bulk.addItem(model(buy, OnBulkDealModel::class.java))
        val bulkRow = bulk.onCreateViewHolder(parent, 1) as BulkDealAdapter.BulkDealViewHolder
        bulk.onBindViewHolder(bulkRow, 0)
        bulk.onBindViewHolder(bulkRow, 1)
        with(bulkRow.binding) {
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, ""), listOf(securityNameText.visibility, soldBoughtValueText.visibility, dateText.text.toString()))
        }
        val insiders = InsiderAdapter(host, object : InsiderAdapter.OnInsiderListener {})
        // The first insider model has only a ProcessDate. The second has the trade fields and no
        // ProcessDate.
        insiders.addItem(model("{\"ProcessDate\":\"2024-05-02T00:00:00\"}", OnInsiderModel::class.java))
        insiders.addItem(model("{\"Trader\":\"T\",\"QuantityType\":\"Buy\",\"QuantityBuy\":\"5\",\"TransactionType\":\"Market\"," +
            "\"HoldingBuySell\":\"9\",\"TransactionToDate\":\"2024-05-01T00:00:00\"}", OnInsiderModel::class.java))
        val insiderRow = insiders.onCreateViewHolder(parent, 1) as InsiderAdapter.InsiderViewHolder
        insiders.onBindViewHolder(insiderRow, 0)
        // After the second bind, all five fields must be visible and the date text left by the
        // first model must be cleared.
        insiders.onBindViewHolder(insiderRow, 1)
        with(insiderRow.itemBinding) {
            assertTrue(listOf(idTvSecurityName, idTvSoldBoughtValue, idTvOnDate, idTvTransactionType, idTvHolding).all { it.visibility == View.VISIBLE })
            assertEquals("", date.text.toString())
        }

        // A list whose view is gone takes no answer; its new view loads again.
        val stock = stocks(base, 50).first {
            // All three deal lists must have rows, because leaveAndComeBack waits for a filled
            // list.
            listOf("GetInsiderDealsForSecurity", "GetBlockDeals", "GetBulkDeals").all { m -> api(m, "securityId=${it.securityID}&page=1&pageSize=10").size() > 0 }
        }
        // Each fragment is paired with the id of its list.
        val tabs = listOf(InsiderNewsFragment() to R.id.idRvInsider, DalneZoFragment() to R.id.idRvDalneZo, BulkDealFragment() to R.id.idRvBulkDeal)
        for ((fragment, id) in tabs) {
            // "key" is "0" and the stock goes under "stocksDetailsData", the same extra name that
            // DetailScreens.open uses.
            fragment.arguments = Bundle().apply { putString("key", "0"); putSerializable("stocksDetailsData", stock) }
            // commitNow makes the view exist before leaveAndComeBack reads it.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // Replaces the fragment before its answer comes and checks that the old list stayed
            // empty. It then pops back and waits for the new view's list to fill.
            DetailScreens.leaveAndComeBack(host, fragment, id)
        }
    }

    @Test
    fun dealsShowTheBulkAndBlockDealsOfTheStock() {
        // Needs both bulk and block deals, so each sub-tab has rows.
        val stock = stocks(base, 50).first {
            api("GetBulkDeals", "securityId=${it.securityID}&page=1&pageSize=10").size() > 0 &&
                api("GetBlockDeals", "securityId=${it.securityID}&page=1&pageSize=10").size() > 0
        }
        // The deals tab opens on its bulk sub-tab at position 0.
        val deals = openTab<DealsTabFragment>(stock, 7)
        val bulk = api("GetBulkDeals", "securityId=${stock.securityID}&page=1&pageSize=10")
        assertEquals(bulk.map { it.asJsonObject["ClientName"].asString },
            rows(fragment<BulkDealFragment>(), R.id.idRvBulkDeal, bulk.size()))

        // Sub-tab 1 is block deals.
        deals.binding.tabLayout.getTabAt(1)!!.select()
        val block = api("GetBlockDeals", "securityId=${stock.securityID}&page=1&pageSize=10")
        assertEquals(block.map { it.asJsonObject["ClientName"].asString },
            rows(fragment<DalneZoFragment>(), R.id.idRvDalneZo, block.size()))
    }

    @Test
    fun mfHoldingDatesWithoutALabelAndRowsWithoutAShareChangeShowTheirOwnData() {
        val stock = stocks(base, 50).first { api("GetMfSchemeDate", "securityId=${it.securityID}").size() > 1 }
        val fragment = openTab<MfHoldingFragment>(stock, 5)
        // Waits for the date picker to fill before its data is replaced through the handler.
        waitFor { fragment.binding.spnRatio.adapter != null }
        // A date without a display label is not listed, and the first listed date picks its own date.
        val dates = listOf(null to "2025-02-28", "Mar 2025" to "2025-03-31").map { (label, date) ->
            com.dalrotra.smezone.responseBean.OnMfHoldingDateModel().apply { displayDate = label; investmentDate = date + "T00:00:00" }
        }
        // Calls the date handler directly with one unlabeled and one labeled date. Only the
        // labeled date is listed, so position 0 is "Mar 2025".
        MfHoldingDateHandler(fragment)(app.repository.ApiResult.Success(dates))
        // The listener is called by hand so position 0 is reported even when it is already
        // selected.
        fragment.binding.spnRatio.onItemSelectedListener!!.onItemSelected(fragment.binding.spnRatio, null, 0, 0)
        assertEquals("2025-03-31", fragment.selectedDate)

        // A row bound again to a holding without a share change shows that holding's share count.
        val adapter = fragment.adapter!!
        // Two holdings: 100 shares with a change of "5", then 200 shares with a change of "0".
        adapter.items = ArrayList(listOf("100" to "5", "200" to "0").map { (shares, change) ->
            com.dalrotra.smezone.responseBean.OnMfHoldingDataModel().apply { name = "Fund"; noOfShare = shares; sharesZG = change }
        })
        // Creates one holder and binds both holdings into it in turn.
        val holder = adapter.onCreateViewHolder(fragment.binding.list, 1)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // The holder, bound again, must show the second holding's 200 shares.
        assertTrue(holder.itemView.findViewById<TextView>(R.id.idTvNoOfShare).text.contains("200"))
    }

    @Test
    fun aLaterHoldingsOrBlockDealsPageThatFailsOrFindsNoConnectionIsAskedForAgain() {
        // Needs both MF dates and block deals, so both fragments load a first page.
        val stock = stocks(base, 50).first { api("GetMfSchemeDate", "securityId=${it.securityID}").size() > 0 &&
            api("GetBlockDeals", "securityId=${it.securityID}&page=1&pageSize=10").size() > 0 }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Both fragments go into the same host, each with its own list.
        val (mf, block) = MfHoldingFragment() to DalneZoFragment()
        for (fragment in listOf(mf, block)) {
            fragment.arguments = Bundle().apply { putString("key", "0"); putSerializable("stocksDetailsData", stock) }
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        val list = block.requireView().findViewById<RecyclerView>(R.id.idRvDalneZo)
        // Waits for the first page of both lists. shownMf and shownBlock are those first-page
        // counts.
        waitFor { (mf.adapter?.itemCount ?: 0) > 0 && (list.adapter?.itemCount ?: 0) > 0 }
        val (shownMf, shownBlock) = mf.adapter!!.itemCount to list.adapter!!.itemCount

        // MF holdings: page 2 asked for by a scroll, behind a progress row, fails.
        mf.adapter!!.apply { showProgress = true; addItem(OnMfHoldingDataModel()) }
        mf.page = 2; mf.isLoading = true
        // The failing answer comes for a later page (true). It must drop the progress row, set
        // page back to 1 and clear isLoading.
        MfHoldingResultHandler(mf, true)(ApiResult.Failure("x"))
        assertEquals(listOf(shownMf, 1, false), listOf(mf.adapter!!.itemCount, mf.page, mf.isLoading))

        // Block deals: a scroll past a loading row asks for page 2 with no connection, then with the server out of reach.
        val page = DalneZoFragment::class.java.getDeclaredField("page").apply { isAccessible = true }
        // mScrollListeners is RecyclerView's private listener list. Its last
        // PaginationScrollListener is the one used to ask for the next page.
        val scroll = (RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(list) as List<*>)
            .filterIsInstance<PaginationScrollListener>().last()
        (list.adapter as DalneZoAdapter).apply { isShowProgress = true; addItem(OnDalneZoModel()) }
        // isLastPage is false, so the listener may ask for another page.
        block.isLastPage = false
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Kept so the network can be restored afterwards.
        val network = connectivity.activeNetworkInfo
        // A null active network info stands for no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        scroll.loadMoreItems()
        mf.page = 2; mf.isLoading = true; mf.loadHoldings(true) // MF holdings' page 2 with no connection
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // With no connection, both fragments are back on page 1 and not loading.
        assertEquals(listOf(1, false, 1, false), listOf(page.getInt(block), block.isLoading, mf.page, mf.isLoading))
        // Saved so that the finally block can put the URL back for later tests.
        val api = System.getProperty("smezone.api.url")
        System.setProperty("smezone.api.url", "http://127.0.0.1:1/") // nothing listens there
        try {
            scroll.loadMoreItems()
            block.isLastPage = true // no further scroll while the page is out
            // The failure is seen in the log under the tag DalneZoFragment, in a message that
            // starts with "OnGoing ERROR".
            waitFor { ShadowLog.getLogsForTag("DalneZoFragment").any { it.msg.startsWith("OnGoing ERROR") } }
        } finally {
            // Restores the URL even when the wait times out.
            System.setProperty("smezone.api.url", api)
        }
        // After the failed page, the block list is back to the first page's count, on page 1 and
        // not loading.
        assertEquals(listOf(shownBlock, 1, false), listOf(list.adapter!!.itemCount, page.getInt(block), block.isLoading))
    }
}
