/*
 * Robolectric tests of the stock detail screen's News tab, checked against the same local API that
 * the screens read. Each test also fetches the expected data itself through api() and compares it
 * with what the fragments' RecyclerViews show. openNews picks a stock and opens its detail screen.
 * waitFor polls until the wanted fragment and rows appear, since rows only show once the
 * fragment's request has answered. The last two tests host the news and corporate actions
 * fragments in a bare AppCompatActivity and set their paging fields and result handler by hand.
 */
package app.stocks

import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.adapter.StockNewsAdapter
import com.google.gson.Gson
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stocks.DetailScreens.json
import app.stocks.DetailScreens.online
import app.stocks.DetailScreens.open
import app.stocks.DetailScreens.stocks
import app.repository.ApiResult
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnCorpActionNewsModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnStockNewsModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.dalrotra.smezone.view.activity.StockNewsWebDetailsActivity
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf

/** J20 and J21: the detail screen's News tab, its feed with the Date/Relevance toggle and its corporate actions. */
@RunWith(RobolectricTestRunner::class)
class StockNewsTabTest {
    /**
     * Base URL of the local API, set before each test. Every api() path starting with "Api/" is
     * appended to it directly, so it has to end with a slash.
     */
    private lateinit var base: String

    @Before
    fun startServer() {
        base = online()
    }

    /**
     * Reads the body as a JSON array; both endpoints used here answer with an array, and any other
     * body makes asJsonArray throw.
     */
    private fun api(path: String): JsonArray = json(base + path).asJsonArray

    /**
     * Every wait in these tests gives its condition up to 15 000 ms.
     */
    private fun waitFor(what: () -> Boolean) = DetailScreens.waitFor(15_000, what)

    /**
     * Only children the RecyclerView has laid out count, so on a long list this is a prefix of the
     * data; the asserts therefore compare against take(size). Rows without a view of that id are
     * skipped.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Opens the detail screen of the first listed stock that passes [pick] on its News tab. */
    private fun openNews(pick: (OnAllStocksModel) -> Boolean = { true }): Pair<OnAllStocksModel, DetailsTabActivity> {
        // first(pick) throws NoSuchElementException when no listed stock passes, failing the test
        // before any screen opens.
        val stock = stocks(base).first(pick)
        val activity = open(stock, 1)
        // Runs the work the activity posted while starting, so the caller can look for its
        // fragments.
        shadowOf(Looper.getMainLooper()).idle()
        return Pair(stock, activity)
    }

    /**
     * Titles of the first page (10 items) of a security's news. sortBy "0" is the date order the
     * list opens with and "1" the relevance order reached through the toggle, as the first test
     * checks.
     */
    private fun news(id: String, sortBy: String) =
        api("Api/RssfeedApi/GetStockNews?securityId=$id&page=1&pageSize=10&sortBy=$sortBy&lang=en").map { it.asJsonObject["Title"].asString }

    @Test
    fun theFeedListsTheStocksNewsByDateOrRelevanceAndARowOpensItsLink() {
        // A stock whose news leads with another item when sorted by relevance.
        val (stock, activity) = openNews { news(it.securityID!!, "0")[0] != news(it.securityID!!, "1")[0] }
        // The fragment is looked up again on every poll, since it may not exist yet when waiting
        // starts. The wait ends once it shows at least one title.
        var fragment: StockNewsFragment? = null
        waitFor {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<StockNewsFragment>().firstOrNull()
            fragment != null && texts(fragment!!.binding.list, R.id.idTvNews).isNotEmpty()
        }
        val list = fragment!!.binding.list
        val byDate = news(stock.securityID!!, "0")
        // The adapter holds the whole first page even when fewer rows are laid out, hence
        // itemCount against the full size and the titles against a prefix.
        assertEquals(byDate.size, fragment!!.newsAdapter!!.itemCount)
        assertEquals(byDate.take(texts(list, R.id.idTvNews).size), texts(list, R.id.idTvNews))
        // The first row shows its date relative to now rather than as the API's Pubdate.
        assertTrue(texts(list, R.id.idTvDate)[0].endsWith(" ago"))

        // The wait below expects the toggle to install a new adapter rather than refill the old
        // one. A different adapter identity therefore marks that the relevance list has arrived.
        val before = list.adapter
        fragment!!.binding.secondText.performClick()
        waitFor { list.adapter !== before && texts(list, R.id.idTvNews).isNotEmpty() }
        val byRelevance = news(stock.securityID!!, "1")
        assertEquals(byRelevance.take(texts(list, R.id.idTvNews).size), texts(list, R.id.idTvNews))

        // Tapping a row's card only records the started intent. The test then builds that intent
        // into an activity by hand, to check that it loads the item's link and titles its bar with
        // the item's source.
        list.getChildAt(0).findViewById<View>(R.id.cvBusinessNews).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StockNewsWebDetailsActivity::class.java.name, started.component!!.className)
        val item = started.getSerializableExtra("businessNewsData") as OnStockNewsModel
        val web = Robolectric.buildActivity(StockNewsWebDetailsActivity::class.java, started).setup().get()
        // Robolectric's WebView fetches nothing; lastLoadedUrl only records the URL it was given.
        assertEquals(item.link, shadowOf(web.binding.webView).lastLoadedUrl)
        assertEquals(item.source, web.binding.includedBar.title.text.toString())
    }

    @Test
    fun recycledNewsRowsShowTheirOwnFieldsAndScreensLeftEarlyAreLeftAlone() {
        // The stock must have at least one news item, so the first row below gets a real Pubdate
        // string in the API's own format.
        val stock = stocks(base).first { api("Api/RssfeedApi/GetStockNews?securityId=${it.securityID}&page=1&pageSize=10&sortBy=0&lang=en").size() > 0 }
        val pubdate = api("Api/RssfeedApi/GetStockNews?securityId=${stock.securityID}&page=1&pageSize=10&sortBy=0&lang=en")[0].asJsonObject["Pubdate"].asString
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = StockNewsAdapter(activity, object : StockNewsAdapter.OnNewsListener {
            override fun onNewsClick(position: OnStockNewsModel?) {}
        })
        // Row 0 has an empty title and source but a date; row 1 has a title and source but no
        // Pubdate. Binding both into one holder checks that row 1's missing date hides the date
        // view that row 0 left visible.
        adapter.addNews(Gson().fromJson("{\"Title\":\"\",\"Source\":\"\",\"Pubdate\":\"$pubdate\"}", OnStockNewsModel::class.java))
        adapter.addNews(Gson().fromJson("{\"Title\":\"T\",\"Source\":\"S\"}", OnStockNewsModel::class.java))
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 1) as StockNewsAdapter.NewsViewHolder
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // Expected state after binding row 1: both text views visible, the date gone.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(row.binding.newsText, row.binding.securityNameText, row.binding.dateText).map { it.visibility })

        // A list whose view is gone takes no answer; its new view loads again.
        for ((fragment, id) in listOf(StockNewsFragment() to R.id.idRvNewsData, CorpActionNewsFragment() to R.id.idRvNewsData)) {
            fragment.arguments = Bundle().apply { putString("key", "0"); putSerializable("stocksDetailsData", stock) }
            // commitNow runs the transaction synchronously, so the fragment's view exists before
            // leaveAndComeBack runs.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            DetailScreens.leaveAndComeBack(activity, fragment, id)
        }
    }

    @Test
    fun corporateActionsListPurposeAndDates() {
        val (stock, activity) = openNews()
        // The News tab fragment only appears once the detail screen attaches it, hence the wait
        // before reading it.
        waitFor { activity.supportFragmentManager.fragments.any { it is StockNewsTabFragment } }
        val newsTab = activity.supportFragmentManager.fragments.filterIsInstance<StockNewsTabFragment>().first()
        // Tab 1 of the News tab's TabLayout is the corporate actions page; selecting it attaches
        // CorpActionNewsFragment.
        newsTab.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        var fragment: CorpActionNewsFragment? = null
        waitFor {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<CorpActionNewsFragment>().firstOrNull()
            fragment != null && texts(fragment!!.binding.idRvNewsData, R.id.idTvSecurityName).isNotEmpty()
        }
        val list = fragment!!.binding.idRvNewsData
        // The same first page of 10 items the fragment loads, fetched directly for comparison.
        val actions = api("Api/SecurityDashboardApi/GetCorporateActionsNews?securityId=${stock.securityID}&page=1&pageSize=10&lang=en")
        assertEquals(actions.size(), fragment!!.newsAdapter!!.itemCount)
        // Each row's idTvSecurityName view shows the action's Purpose.
        assertEquals(actions.map { it.asJsonObject["Purpose"].asString }.take(texts(list, R.id.idTvSecurityName).size), texts(list, R.id.idTvSecurityName))
        // RecordDate begins with an ISO date, so its first 10 characters parse. For example
        // "2024-03-08T00:00:00" gives 2024-03-08, shown as "08 Mar 2024" in an English default
        // locale.
        val record = java.time.LocalDate.parse(actions[0].asJsonObject["RecordDate"].asString.substring(0, 10))
        val shown = record.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.getDefault()))
        assertEquals("Record Date : $shown", texts(list, R.id.idTvRecordDate)[0])
        assertTrue(texts(list, R.id.idTvExDate)[0].startsWith("Ex Date : "))
    }

    @Test
    fun aLaterPageThatFailsOrFindsNoConnectionGivesItsPageBackAndDropsItsLoadingRow() {
        // The stock must have between 1 and 9 news items on its first page (fewer than pageSize
        // 10) and at least one corporate action. Both fragments then show a non-empty first page.
        val stock = stocks(base).first { api("Api/RssfeedApi/GetStockNews?securityId=${it.securityID}&page=1&pageSize=10&sortBy=0&lang=en").size() in 1..9 &&
            api("Api/SecurityDashboardApi/GetCorporateActionsNews?securityId=${it.securityID}&page=1&pageSize=10&lang=en").size() > 0 }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val (actions, news) = CorpActionNewsFragment() to StockNewsFragment()
        for (fragment in listOf(actions, news)) {
            fragment.arguments = Bundle().apply { putString("key", "0"); putSerializable("stocksDetailsData", stock) }
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        waitFor { (actions.newsAdapter?.itemCount ?: 0) > 0 && (news.newsAdapter?.itemCount ?: 0) > 0 }
        // The counts shown before paging; after each failure the adapters must return to them.
        val (shownActions, shownNews) = actions.newsAdapter!!.itemCount to news.newsAdapter!!.itemCount

        // Corporate actions: page 2 asked for by a scroll, behind a loading row, fails.
        actions.newsAdapter!!.apply { loading = true; addNews(OnCorpActionNewsModel()) }
        // Reproduces what a scroll leaves behind: the adapter in loading mode with a placeholder
        // row appended, and the fragment on page 2 with a request marked in flight. After the
        // Failure reaches the handler, the placeholder row must be gone, page back to 1 and
        // loading cleared.
        actions.page = 2; actions.loading = true
        CorpActionNewsResultHandler(actions, true)(ApiResult.Failure("x"))
        assertEquals(listOf(shownActions, 1, false), listOf(actions.newsAdapter!!.itemCount, actions.page, actions.loading))
        // The same page asked for with no connection.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is saved and put back right after the call, so the rest of the test
        // sees a connection again. With no active network, loadNews(true) for page 2 must roll the
        // paging back the same way.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        actions.page = 2; actions.loading = true
        actions.loadNews(true)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        assertEquals(listOf(1, false), listOf(actions.page, actions.loading))

        // The news feed: page 2, behind a loading row, finds the server out of reach.
        news.newsAdapter!!.apply { loading = true; addNews(OnStockNewsModel()) }
        // The news fragment keeps its flag in isLoading rather than loading. The API URL property
        // is pointed at loopback port 1 so the page 2 request cannot connect, and finally restores
        // the old value.
        news.page = 2; news.isLoading = true
        val api = System.getProperty("smezone.api.url")
        System.setProperty("smezone.api.url", "http://127.0.0.1:1/") // nothing listens there
        try {
            news.loadNews(true)
            // The failure is only visible through the log: the wait ends once the fragment logs a
            // line under its logTag starting "OnGoing ERROR".
            waitFor { ShadowLog.getLogsForTag(news.logTag).any { it.msg.startsWith("OnGoing ERROR") } }
        } finally {
            System.setProperty("smezone.api.url", api)
        }
        // Same rollback as for corporate actions: placeholder row dropped, page 1, not loading.
        assertEquals(listOf(shownNews, 1, false), listOf(news.newsAdapter!!.itemCount, news.page, news.isLoading))
    }
}
