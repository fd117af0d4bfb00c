/*
 * Robolectric tests that run the Results screen and the News section's pages against
 * LocalApiServer. They read the expected values straight from the same server through api and
 * compare them with the rows the lists lay out. show adds a fragment to a bare AppCompatActivity,
 * waitFor and pageTo poll until data or pages arrive, and secondPageComesAfterFailures drives a
 * list through an offline request and an unreachable server before letting page 2 load. The last
 * tests bind adapters and an article screen directly, using hand-built models.
 */
package app.dalnezo

import app.stocks.DetailScreens
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdItem
import app.adapter.AllInsidersAdapter
import app.adapter.OnDalneZoAdapter
import app.adapter.ReleasedAdapter
import app.stocks.NewsFragment
import app.ui.PrefManager
import com.dalrotra.smezone.responseBean.OnDalneZoModel
import com.dalrotra.smezone.responseBean.OnInsiderModel
import com.dalrotra.smezone.responseBean.OnReleasedModel
import java.time.Duration
import app.stocks.ResultsFragment
import app.ui.CommonUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.BusinessNewsModel
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import android.content.Intent
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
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
import java.net.URL

/** J10 to J16: the Results screen and the pages of the News section with the local API server's data. */
@RunWith(RobolectricTestRunner::class)
class NewsDashboardTest {
    /**
     * Root URL returned by LocalApiServer.start. api appends paths to it, and it is written back
     * to smezone.api.url after the failure checks.
     */
    private lateinit var base: String
    /**
     * Host for every fragment; a new one is built before each test.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        base = LocalApiServer.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Gets the same data the screens load, as a JSON array, to supply the expected values.
     */
    private fun api(path: String): JsonArray = JsonParser.parseString(URL(base + path).readText()).asJsonArray

    private fun waitFor(what: () -> Boolean) = DetailScreens.waitFor(15_000, what)

    private fun show(fragment: Fragment): Fragment {
        // commitNow runs the transaction at once, so the fragment's view exists when show returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The texts of view [id] in the list's laid-out rows. */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Scrolls to the list's end and waits until it holds [rows] rows. */
    private fun pageTo(list: RecyclerView, rows: Int) {
        // Scrolling to the last item is what makes the list ask for its next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Waits for an exact count, so one item too many or too few does not end the wait.
        waitFor { list.adapter!!.itemCount == rows }
    }

    @Test
    fun latestNewsPagesAndARowOpensItsFirstStock() {
        // pageSize 100 fetches all the news in one call, so the expected counts can be worked out.
        val news = api("Api/DailyDashboardApi/GetLatestNews?page=1&pageSize=100&lang=en")
        val fragment = NewsFragment().apply { arguments = Bundle().apply { putString("key", "0") } }
        val list = show(fragment).requireView().findViewById<RecyclerView>(R.id.idRvNewsData)
        waitFor { texts(list, R.id.tvDescription).isNotEmpty() }
        assertEquals(news[0].asJsonObject["Description"].asString, texts(list, R.id.tvDescription)[0])
        // Tapping the first card should start DetailsTabActivity carrying the first news item's
        // first security as an OnAllStocksModel.
        list.getChildAt(0).findViewById<android.view.View>(R.id.cardView).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsTabActivity::class.java.name, started.component!!.className)
        val first = news[0].asJsonObject["NewsitemSecurities"].asJsonArray[0].asJsonObject
        val stock = started.getSerializableExtra("stocksDetailsData") as OnAllStocksModel
        assertEquals(first["SecurityID"].asString, stock.securityID)
        assertEquals(first["SecurityName"].asString, stock.name)

        // After page 2 the list holds up to 20 rows, plus one more item when more news remain; for
        // example, 35 news give 21 items and 15 give 15.
        pageTo(list, minOf(news.size(), 20) + if (news.size() > 20) 1 else 0)
        assertEquals(2, fragment.page)
    }

    @Test
    fun smeResultsFollowTheHoHToggleAndARowOpensItsStock() {
        // period=2 is the HoH data the toggle should switch to; the adapter shown first is kept as
        // yoyAdapter.
        val hoh = api("Api/SMEDashboardApi/GetSmeResults?period=2&page=1&pageSize=10&lang=en")
        val fragment = show(ResultsFragment()) as ResultsFragment
        val list = fragment.binding.idRvNewsData
        waitFor { texts(list, R.id.idTvName).isNotEmpty() }
        val yoyAdapter = list.adapter
        fragment.binding.idTvHoH.performClick()
        // Waiting for a different adapter instance, and not just for rows, makes sure the HoH rows
        // are the ones compared.
        waitFor { list.adapter !== yoyAdapter && texts(list, R.id.idTvName).isNotEmpty() }
        // Only as many HoH names as are laid out are compared, so the screen height does not
        // matter.
        assertEquals(hoh.map { it.asJsonObject["Name"].asString }.take(texts(list, R.id.idTvName).size), texts(list, R.id.idTvName))
        // The fragment's period type matches the period=2 request.
        assertEquals("2", fragment.priceChangePeriodType)
        assertEquals(activity.getString(R.string.hoh_full), fragment.binding.idTvSelectedPeriod.text.toString())

        // Tapping cvSME in the first row must open the stock with the first HoH row's SecurityID.
        list.getChildAt(0).findViewById<android.view.View>(R.id.cvSME).performClick()
        val stock = shadowOf(activity).nextStartedActivity.getSerializableExtra("stocksDetailsData") as OnAllStocksModel
        assertEquals(hoh[0].asJsonObject["SecurityID"].asString, stock.securityID)
    }

    @Test
    fun releasedResultsShowTheGrowthOfTheChosenPeriod() {
        val rows = api("Api/DailyDashboardApi/GetReleasedResults?page=1&pageSize=10&lang=en")
        val fragment = show(ReleasedFragment()) as ReleasedFragment
        val list = fragment.binding.idRvNewsData
        // Also waits for the toggle's label to read HoH, so the screen has finished setting up
        // before the label is tapped.
        waitFor { texts(list, R.id.idTvName).isNotEmpty() && fragment.binding.idTvHoH.text.toString() == "HoH" }
        val first = rows[0].asJsonObject
        assertEquals(first["SecurityName"].asString, texts(list, R.id.idTvName)[0])
        // Before the toggle the sale value shows the rounded SALESARZG, and after it SALESQRZG;
        // contains allows for text around the number.
        assertTrue(texts(list, R.id.idTvSaleValue)[0].contains(CommonUtils.roundUp(first["SALESARZG"].asDouble).toString()))
        val yoyAdapter = list.adapter
        fragment.binding.idTvHoH.performClick()
        waitFor { list.adapter !== yoyAdapter && texts(list, R.id.idTvName).isNotEmpty() }
        assertTrue(texts(list, R.id.idTvSaleValue)[0].contains(CommonUtils.roundUp(first["SALESQRZG"].asDouble).toString()))
    }

    @Test
    fun upcomingResultsPageToTheEnd() {
        val all = api("Api/DailyDashboardApi/GetUpcomingResult?page=1&pageSize=100&lang=en")
        val list = show(UpcomingResultsFragment()).requireView().findViewById<RecyclerView>(R.id.idRvResultUpComing)
        waitFor { texts(list, R.id.idTvName).isNotEmpty() }
        assertEquals(all[0].asJsonObject["SecurityName"].asString, texts(list, R.id.idTvName)[0])
        // The market cap comes in rupees and shows in crore, as the stock lists give it.
        val stocks = api("Api/SMEDashboardApi/GetAllStocks?period=1&page=1&pageSize=100")
        // Finds the same SecurityID in the full stock list; for example, an MCAP of 123.6 must
        // show as 124 Cr., since Math.round rounds to the nearest whole number.
        val mcap = stocks.first { it.asJsonObject["SecurityID"] == all[0].asJsonObject["SecurityID"] }.asJsonObject["MCAP"].asDouble
        assertEquals("${Math.round(mcap)} Cr.", texts(list, R.id.idTvMarketCap)[0])
        // More than 10 rows means at least one more page must load before pageTo sees them all; at
        // the end the count has no extra item.
        assertTrue(all.size() > 10)
        pageTo(list, all.size())
    }

    @Test
    fun dealsShowBulkThenBlockDeals() {
        val bulk = api("Api/SecurityDashboardApi/GetAllBulkDeals?page=1&pageSize=10&lang=en")
        val block = api("Api/SecurityDashboardApi/GetAllBlockDeals?page=1&pageSize=10&lang=en")
        val root = show(DealsTabFragment()).requireView()
        lateinit var bulkList: RecyclerView
        waitFor {
            // The tab's list may not exist yet, so the labeled return keeps polling instead of
            // failing.
            bulkList = root.findViewById(R.id.idRvBulkDeal) ?: return@waitFor false
            texts(bulkList, R.id.idTvSecurityName).isNotEmpty()
        }
        // Deal rows show ClientName in the idTvSecurityName view.
        assertEquals(bulk[0].asJsonObject["ClientName"].asString, texts(bulkList, R.id.idTvSecurityName)[0])

        // Selecting the second tab brings in the block-deal list, which has its own id.
        root.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        lateinit var blockList: RecyclerView
        waitFor {
            blockList = root.findViewById(R.id.idRvDalneZo) ?: return@waitFor false
            texts(blockList, R.id.idTvSecurityName).isNotEmpty()
        }
        assertEquals(block[0].asJsonObject["ClientName"].asString, texts(blockList, R.id.idTvSecurityName)[0])
    }

    @Test
    fun insiderTradesShowTheirTraders() {
        val all = api("Api/DailyDashboardApi/GetAllInsiderDeals?page=1&pageSize=10&lang=en")
        val list = show(InsiderFragment()).requireView().findViewById<RecyclerView>(R.id.idRvInsider)
        waitFor { texts(list, R.id.idTvSecurityName).isNotEmpty() }
        // Insider rows show Trader in the idTvSecurityName view.
        assertEquals(all[0].asJsonObject["Trader"].asString, texts(list, R.id.idTvSecurityName)[0])
    }

    /** Scrolls [list] to its top and back to its last row, so its paging listener looks again. */
    private fun rescroll(list: RecyclerView) {
        // Going to the top first makes the return to the last row a new scroll, and each 100 ms of
        // looper time lets layout and posted work run.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The text of view [id] in the row at [position] of [list]. */
    private fun textAt(list: RecyclerView, position: Int, id: Int): String {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // The row is first put at the top of the list, so it gets a bound view holder.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /**
     * Page 2 of [list], asked for offline and then while the server can't be reached, comes on a
     * later scroll after page 1's rows, with the first row of [path] in view [id].
     */
    private fun secondPageComesAfterFailures(list: RecyclerView, page: () -> Int, path: String, key: String, id: Int) {
        // Page 1 is loaded: its 10 rows plus the loader row.
        waitFor { list.adapter?.itemCount == 11 }
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // The current network is saved so it can be put back after the offline scroll.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        // With no active network, this scroll must leave the page at 1, as checked once the
        // network is back.
        rescroll(list)
        shadowOf(cm).setActiveNetworkInfo(network)
        assertEquals(1, page())
        // Points the app at port 1 on the loopback address, so the next page request fails while
        // the device is online.
        System.setProperty("smezone.api.url", "http://127.0.0.1:1/")
        try {
            rescroll(list)
            // The failed page's loader row goes.
            waitFor { list.adapter!!.itemCount == 10 && page() == 1 }
        } finally {
            // Restores the server URL even when a wait fails, so later checks and tests reach the
            // server again.
            System.setProperty("smezone.api.url", base)
        }
        // Rescrolls on each poll until page 2's rows arrive; position 10 is then the first row of
        // page 2.
        waitFor { rescroll(list); list.adapter!!.itemCount > 10 }
        assertEquals(api(path)[0].asJsonObject[key].asString, textAt(list, 10, id))
    }

    @Test
    fun laterPagesThatFailComeOnTheNextScroll() {
        val released = show(ReleasedFragment()) as ReleasedFragment
        secondPageComesAfterFailures(released.binding.idRvNewsData, { released.page },
            "Api/DailyDashboardApi/GetReleasedResults?page=2&pageSize=10&lang=en", "SecurityName", R.id.idTvName)
        // A new view of the screen lists the results again from page 1.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.popBackStackImmediate()
        // On its new view the list again holds page 1 and its loader row, 11 items.
        waitFor { released.binding.idRvNewsData.adapter?.itemCount == 11 }
        // Each further screen is added over the earlier ones and checked the same way, with its
        // own list, page getter, page-2 path, JSON field and row view.
        val upcoming = show(UpcomingResultsFragment()) as UpcomingResultsFragment
        secondPageComesAfterFailures(upcoming.binding.list, { upcoming.page },
            "Api/DailyDashboardApi/GetUpcomingResult?page=2&pageSize=10&lang=en", "SecurityName", R.id.idTvName)
        val insider = show(InsiderFragment()) as InsiderFragment
        secondPageComesAfterFailures(insider.binding.idRvInsider, { insider.page },
            "Api/DailyDashboardApi/GetAllInsiderDeals?page=2&pageSize=10&lang=en", "Trader", R.id.idTvSecurityName)
        val bulk = show(BulkDealFragment()) as BulkDealFragment
        secondPageComesAfterFailures(bulk.requireView().findViewById(R.id.idRvBulkDeal), { bulk.page },
            "Api/SecurityDashboardApi/GetAllBulkDeals?page=2&pageSize=10&lang=en", "ClientName", R.id.idTvSecurityName)
        val block = show(DalneZoFragment()) as DalneZoFragment
        secondPageComesAfterFailures(block.binding.idRvDalneZo, { block.page },
            "Api/SecurityDashboardApi/GetAllBlockDeals?page=2&pageSize=10&lang=en", "ClientName", R.id.idTvSecurityName)
    }

    @Test
    fun aListWhoseViewIsGoneTakesNoAnswerAndLoadsAgainOnItsNewView() {
        // Each pair gives a fragment and the id of its list; leaveAndComeBack is satisfied when
        // the count is 11.
        for ((fragment, id) in listOf(ReleasedFragment() to R.id.idRvNewsData, DalneZoFragment() to R.id.idRvDalneZo)) {
            DetailScreens.leaveAndComeBack(activity, show(fragment), id) { it == 11 }
        }
    }

    @Test
    fun adsGoBetweenRowsAndRecycledRowsShowOnlyTheirOwnFields() {
        // With native ads on, the adapters add ad items as they append rows.
        PrefManager.getInstance(activity).putString("nativeAd", "1")
        val deals = OnDalneZoAdapter(activity, ArrayList(), object : OnDalneZoAdapter.OnBlockListener {})
        deals.addItems(List(CommonUtils.pageLimit + 1) { OnDalneZoModel() })
        assertEquals(CommonUtils.pageLimit + 1, deals.items.count { it is OnDalneZoModel })
        // pageLimit + 1 deals get exactly one NativeAdItem among them.
        assertEquals(1, deals.items.count { it is NativeAdItem })
        val released = ReleasedAdapter(activity, ArrayList(), object : ReleasedAdapter.OnResultListener {
            override fun onReleasedClick(position: OnReleasedModel) {}
        })
        released.addReleasedItems(List(CommonUtils.pageLimit + 1) { OnReleasedModel() })
        // For released results only the count of models is checked.
        assertEquals(CommonUtils.pageLimit + 1, released.items.count { it is OnReleasedModel })
        // Ads are off again for the adapters built below.
        PrefManager.getInstance(activity).putString("nativeAd", "0")

        fun <T> model(json: String, type: Class<T>): T = Gson().fromJson(json, type)
        val parent = FrameLayout(activity)
        // Row A has every value and row B almost none. Binding B into A's holder must leave all
        // seven texts empty, so nothing of A remains.
        val rows = ReleasedAdapter(activity, arrayListOf<Any>(
            model("""{"SecurityName":"A","StatementName":"Standalone","MCap":"1000000000","SALES":"12","EBITDA":"3","Profit":"2","SALESARZG":"5","EBITDAARZG":"-4","ProfitARZG":"7"}""", OnReleasedModel::class.java),
            model("""{"SecurityName":"B","StatementName":"Standalone","SALESARZG":"0"}""", OnReleasedModel::class.java)), released.listener)
        val row = rows.onCreateViewHolder(parent, 1) as ReleasedAdapter.ReleasedViewHolder
        rows.onBindViewHolder(row, 0)
        rows.onBindViewHolder(row, 1)
        with(row.binding) {
            assertEquals(listOf("", "", "", "", "", "", ""),
                listOf(marketCap, saleValue, ebidtaValue, netProfitValue, sales, ebidta, netProfit).map { it.text.toString() })
        }

        // The first deal has an empty BuySellName and a date, the second a client and a side.
        // After the rebind, the name and side views must be visible and the date text empty.
        val blockDeals = OnDalneZoAdapter(activity, arrayListOf<Any>(
            model("""{"BuySellName":"","Date":"2024-05-02T00:00:00"}""", OnDalneZoModel::class.java),
            model("""{"ClientName":"Fund","BuySellName":"Buy","Quantity":"5","Price":"2"}""", OnDalneZoModel::class.java)), object : OnDalneZoAdapter.OnBlockListener {})
        val deal = blockDeals.onCreateViewHolder(parent, 1) as OnDalneZoAdapter.OnDalneZoViewHolder
        blockDeals.onBindViewHolder(deal, 0)
        blockDeals.onBindViewHolder(deal, 1)
        assertEquals(android.view.View.VISIBLE, deal.binding.securityNameText.visibility)
        assertEquals(android.view.View.VISIBLE, deal.binding.soldBoughtValueText.visibility)
        assertEquals("", deal.binding.dateText.text.toString())

        // Same check for insider rows: the second trade makes all five views visible and leaves
        // the date empty, so the first row's date does not carry over.
        val insiders = AllInsidersAdapter(activity, object : AllInsidersAdapter.InsiderListener {})
        insiders.addInsider(model("""{"ProcessDate":"2024-05-02T00:00:00"}""", OnInsiderModel::class.java))
        insiders.addInsider(model("""{"Trader":"T","QuantityType":"Buy","QuantityBuy":"5","TransactionType":"Market","HoldingBuySell":"9","TransactionToDate":"2024-05-01T00:00:00"}""", OnInsiderModel::class.java))
        val insider = insiders.onCreateViewHolder(parent, 1) as AllInsidersAdapter.InsiderViewHolder
        insiders.onBindViewHolder(insider, 0)
        insiders.onBindViewHolder(insider, 1)
        with(insider.binding) {
            assertTrue(listOf(securityName, soldBoughtValue, onDate, transactionType, holding).all { it.visibility == android.view.View.VISIBLE })
            assertEquals("", date.text.toString())
        }
    }

    @Test
    fun aBusinessNewsArticleShowsAndReadMoreOpensItsLink() {
        // The description is HTML, and the link has no scheme.
        val news = Gson().fromJson("{\"ad_title\":\"Title\",\"ad_description\":\"<b>Body</b>\",\"ad_author\":\"Wire\",\"ad_link\":\"news.example/a1\"}", BusinessNewsModel::class.java)
        val intent = Intent(activity, BusinessNewsDetailsActivity::class.java).putExtra("businessNewsData", news)
        val article = Robolectric.buildActivity(BusinessNewsDetailsActivity::class.java, intent).setup().get()
        assertEquals("Title", article.binding.idTvTitle.text.toString())
        // The bold tag is rendered, leaving the plain text Body.
        assertEquals("Body", article.binding.idTvDesc.text.toString())
        // The author follows a fixed "Source credit:" prefix with no space.
        assertEquals("Source credit:Wire", article.binding.idTvAuthor.text.toString())
        article.binding.idBtnReadMore.performClick()
        val started = shadowOf(article).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("http://news.example/a1", started.dataString)
    }
}
