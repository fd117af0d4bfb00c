/*
 * Runs the Home screen and its list fragments under Robolectric against the server that online()
 * prepares, and checks paging on scroll, the sort order of gainers, opening details from a row,
 * recovery of a page missed offline or on a failed request, observer cleanup, row binding, and the
 * page counter after a failed gainers page. startHome hosts HomeFragment in a plain
 * AppCompatActivity before each test and waits until the page fragment tagged "f0" has a view.
 * Every wait goes through waitFor with a 15 000 ms limit. Row texts come only from laid-out child
 * views, so assertions see the rows on screen rather than the whole adapter. The offline and
 * failing paths swap the active network info and the smezone.api.url system property, and restore
 * both before the final online pass.
 */
package app.stocks

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NewsAdapter
import app.adapter.StockListAdapter
import app.pagination.PaginationScrollListener
import app.stocks.DetailScreens.online
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnNewsModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J8: the Home screen's three tabs with the local API server's stocks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp") // tall enough to show several rows
class HomeScreenTest {

    /**
     * The screen that hosts HomeFragment; startHome builds a new one before each test.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun startHome() {
        // online() is called before the fragment is added, so the fragment's first loads happen
        // after that setup.
        online()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment()).commitNow()
        // Page fragments are found by the tag "f" plus the tab index, as in openTab; waiting for
        // "f0" to have a view means the first tab exists before any test reads its list.
        waitFor { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
    }

    /**
     * All waits in this class pass a 15 000 ms limit to DetailScreens.waitFor.
     */
    private fun waitFor(condition: () -> Boolean) = DetailScreens.waitFor(15_000, condition)

    /** Opens tab [index] and waits until its list shows rows; returns that list. */
    private fun openTab(index: Int): RecyclerView {
        // getTabAt returns null for an index with no tab, so the !! stops the test at once on a
        // bad index.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        // The list is captured inside the polled lambda, because waitFor gives back no value; it
        // is assigned on the poll that finds the RecyclerView, so it is set when the wait
        // succeeds.
        lateinit var list: RecyclerView
        waitFor {
            val page = activity.supportFragmentManager.findFragmentByTag("f$index")?.view
            val rv = page?.findViewById<RecyclerView>(R.id.idRvNewsData)
            if (rv != null) list = rv
            // A tab counts as loaded only with more than two named rows on screen, so a lone
            // loading row or a nearly empty first layout keeps the wait going.
            rv != null && rowTexts(rv, R.id.idTvName).size > 2
        }
        return list
    }

    /**
     * Reads attached child views, not adapter items; children without a view of that id, such as a
     * loading row, are dropped by mapNotNull.
     */
    private fun rowTexts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun allStocksLoadTheNextPageOnScroll() {
        val list = openTab(0)
        // Position 10 follows a first page of 10 stocks, the loading row in the 11-row count of
        // the offline test, so scrolling there asks for page 2.
        list.scrollToPosition(10)
        waitFor { list.adapter!!.itemCount == 12 } // the last 2 of the 12 stocks, no loading row
        list.scrollToPosition(11)
        // findViewHolderForAdapterPosition stays null until a layout pass has placed row 11, so
        // this wait covers that pass.
        waitFor { list.findViewHolderForAdapterPosition(11) != null }
        val last = list.findViewHolderForAdapterPosition(11)!!.itemView.findViewById<TextView>(R.id.idTvName)
        // Only the "Ltd" suffix is checked, so the test holds whichever stock comes last.
        assertTrue(last.text.endsWith("Ltd"))
    }

    @Test
    fun gainersAreSortedByChange() {
        val list = openTab(1)
        // The "%" is stripped before parsing; a rate with no number would throw here and fail the
        // test.
        val rates = rowTexts(list, R.id.idTvRate).map { it.removeSuffix("%").toDouble() }
        assertTrue(rates.size > 1)
        // Compares against a descending copy: [5.2, 3.1, 0.4] passes, [3.1, 5.2] fails.
        assertEquals(rates.sortedDescending(), rates)
        assertTrue(rates.all { it > 0 })
    }

    @Test
    fun tappingALoserOpensItsDetails() {
        val list = openTab(2)
        // Child 0 is the first laid-out row, which after openTab's wait holds a loser with a name.
        val row = list.getChildAt(0)
        val name = row.findViewById<TextView>(R.id.idTvName).text.toString()
        row.findViewById<View>(R.id.cvSME).performClick()
        // Robolectric records the started intent instead of launching it, and nextStartedActivity
        // returns it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsTabActivity::class.java.name, started.component!!.className)
        // The stock travels as a Serializable extra under "stocksDetailsData"; the cast fails if
        // another type was sent.
        assertEquals(name, (started.getSerializableExtra("stocksDetailsData") as OnAllStocksModel).name)
    }

    /** Shows [fragment] alone on a new screen. */
    private fun showAlone(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            // Each call builds its own activity, so a fragment shown here shares neither activity
            // nor fragment manager with the Home screen; commitNow adds it before the call
            // returns.
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /**
     * Sets the "key" argument to "0" and returns the same fragment, so it can be wrapped inline
     * where it is created.
     */
    private fun <T : Fragment> withKey(fragment: T) = fragment.apply { arguments = Bundle().apply { putString("key", "0") } }

    /**
     * Reads how many observers the activity lifecycle holds; the leak test compares this count
     * before and after a fragment's stay.
     */
    private fun observers(screen: AppCompatActivity) = (screen.lifecycle as LifecycleRegistry).observerCount

    /** Lets the app run for [ms] milliseconds. */
    private fun idle(ms: Long) {
        // Uses waitFor with a wall-clock deadline; idle(100) returns once 100 ms have passed since
        // the call.
        val end = System.currentTimeMillis() + ms
        waitFor { System.currentTimeMillis() >= end }
    }

    /** Scrolls [list] to its top, then to its last row. */
    private fun scrollToEnd(list: RecyclerView) {
        // Going to the top first makes each call move the list, so the jump to the end is a new
        // scroll even when the list already sits at its end.
        list.scrollToPosition(0)
        idle(100)
        // itemCount - 1 is the last row, the loading row while one is shown.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle(100)
    }

    /** Scrolls [list] to its end with no connection, then with the server out of reach, then as usual. */
    private fun scrollToEndOfflineFailingAndOnline(list: RecyclerView) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The current network is kept so it can be put back after the offline pass.
        val network = connectivity.activeNetworkInfo
        // With the shadow's active network info set to null, activeNetworkInfo returns null, so
        // the fragment finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        scrollToEnd(list)
        // The network is back before the failing pass, so that pass gets as far as sending its
        // request.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        val api = System.getProperty("smezone.api.url")
        System.setProperty("smezone.api.url", "http://127.0.0.1:1/") // nothing listens there
        try {
            scrollToEnd(list)
            // Gives the refused request time to fail before the property is restored in the
            // finally block.
            idle(1000)
        } finally {
            System.setProperty("smezone.api.url", api)
        }
        // The last pass is online with the usual server, and the page missed twice must now load.
        scrollToEnd(list)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a first page does not fit
    fun aPageMissedOfflineOrOnAFailureIsAskedForOnTheNextScroll() {
        // The list is read directly from the "f0" page that startHome waited for, without
        // openTab's more-than-two-rows wait.
        val all = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.idRvNewsData)
        waitFor { all.adapter?.itemCount == 11 } // 10 stocks and the loading row
        scrollToEndOfflineFailingAndOnline(all)
        waitFor { all.adapter!!.itemCount == 12 } // page 2's 2 stocks after page 1's 10, no loading row

        val results = ResultsFragment()
        showAlone(results)
        // ResultsFragment exposes adapter and page, so the counts are read from them without the
        // view tree.
        waitFor { results.adapter?.itemCount == 11 } // 10 results and the loader row
        scrollToEndOfflineFailingAndOnline(results.binding.idRvNewsData)
        waitFor { results.adapter!!.itemCount == 12 }
        // Page 2 after three passes shows that the offline and failing passes did not move the
        // counter on.
        assertEquals(2, results.page)

        val news = withKey(NewsFragment())
        showAlone(news)
        val list = news.requireView().findViewById<RecyclerView>(R.id.idRvNewsData)
        waitFor { list.adapter?.itemCount == 11 }
        scrollToEndOfflineFailingAndOnline(list)
        // 21 rows against 11 with page 1 and its loader, so page 2 added 10 rows.
        waitFor { list.adapter!!.itemCount == 21 }
        assertEquals(2, news.page)
    }

    @Test
    fun leavingAScreenLeavesNoObserverOnTheActivity() {
        // Each of the five fragments gets a fresh screen, so the observer count starts from that
        // screen alone.
        for (fragment in listOf(AllStocksFragment(), HomeGainerStocksFragment(), LosersGainersFragment(), ResultsFragment(), NewsFragment())) {
            val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val none = observers(screen)
            screen.supportFragmentManager.beginTransaction().add(android.R.id.content, withKey(fragment)).commitNow()
            // Stock rows carry idTvName and news rows tvDescription; either one on screen shows
            // the fragment has loaded.
            waitFor { rowTexts(fragment.requireView().findViewById(R.id.idRvNewsData), R.id.idTvName).isNotEmpty() ||
                rowTexts(fragment.requireView().findViewById(R.id.idRvNewsData), R.id.tvDescription).isNotEmpty() }
            screen.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            // The fragment's class name is the message, so a failure names the fragment whose
            // observer stayed after removal.
            assertEquals(fragment.javaClass.simpleName, none, observers(screen))
        }
    }

    @Test
    fun aRowShowsItsOwnRateAndSecurityAndANewListNoLoadingRow() {
        // Used only as the parent for inflating view holders; it is never shown.
        val parent = FrameLayout(activity)
        val stocks = StockListAdapter(activity, object : StockListAdapter.OnStockSelectListener {
            override fun onStockSelected(stock: OnAllStocksModel) {}
        })
        stocks.updateItems(listOf(OnAllStocksModel().apply { name = "Lotus Packaging Ltd" },
            OnAllStocksModel().apply { name = "Ekam Logistics Ltd"; rate = "0.5" }), true)
        // One holder is bound to row 0, with no rate, then to row 1, so the asserts check that a
        // rebinding shows row 1's own rate.
        val row = stocks.onCreateViewHolder(parent, stocks.getItemViewType(0))
        stocks.onBindViewHolder(row, 0)
        stocks.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.idllRate).visibility)
        // The rate "0.5" is shown with a "%" appended.
        assertEquals("0.5%", row.itemView.findViewById<TextView>(R.id.idTvRate).text.toString())
        stocks.showLoading()
        stocks.updateItems(listOf(OnAllStocksModel().apply { name = "Lotus Packaging Ltd" }), true) // a new duration's short list
        // Position 1 lies after the one stock; its type would differ from position 0 if the
        // loading row from showLoading had survived the update.
        assertEquals(stocks.getItemViewType(1), stocks.getItemViewType(0)) // a stock row, not the loading row

        val news = NewsAdapter(activity, object : NewsAdapter.OnNewsListener {
            override fun onNewsClick(model: OnNewsModel) {}
        })
        news.addNews(OnNewsModel().apply {
            date = "2024-05-01T10:00:00"
            newsItemSecurities = listOf(OnNewsModel.OnNewsItemSecuritiesModel().apply { securityName = "Lotus Packaging Ltd" })
        })
        news.addNews(OnNewsModel().apply { date = "2024-05-02T10:00:00" })
        // As with stocks, one holder is bound to the item with a security and then to the one
        // without.
        val item = news.onCreateViewHolder(parent, news.getItemViewType(0))
        news.onBindViewHolder(item, 0)
        news.onBindViewHolder(item, 1)
        // The empty text shows that binding a news item with no securities clears the name left by
        // the previous binding.
        assertEquals("", item.itemView.findViewById<TextView>(R.id.tvSecurity).text.toString())
    }

    @Test
    fun aLaterGainersPageThatFailsOrFindsNoConnectionGivesItsPageBack() {
        val gainers = withKey(HomeGainerStocksFragment())
        showAlone(gainers)
        val list = gainers.requireView().findViewById<RecyclerView>(R.id.idRvNewsData)
        waitFor { rowTexts(list, R.id.idTvName).isNotEmpty() }
        // page is read through reflection with setAccessible, which works whatever the field's
        // visibility.
        val page = HomeGainerStocksFragment::class.java.getDeclaredField("page").apply { isAccessible = true }
        // mScrollListeners is RecyclerView's own list of added scroll listeners; single() fails
        // unless exactly one PaginationScrollListener is attached.
        val scroll = (RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(list) as List<*>)
            .filterIsInstance<PaginationScrollListener>().single()
        gainers.endReached = false // as after a full first page, so a scroll asks for page 2
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Calling loadMoreItems directly asks for the next page without scrolling, so the test
        // picks exactly when a request starts.
        scroll.loadMoreItems()
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Both values sit in one list so one assertion checks them: loading is false again and
        // page is still 1, so the page asked for offline was given back.
        assertEquals(listOf(false, 1), listOf(gainers.loading, page.getInt(gainers)))
        val api = System.getProperty("smezone.api.url")
        System.setProperty("smezone.api.url", "http://127.0.0.1:1/") // nothing listens there
        try {
            scroll.loadMoreItems()
            gainers.endReached = true // no further scroll while the page is out
            idle(1000)
        } finally {
            System.setProperty("smezone.api.url", api)
        }
        // After the refused request, loading is false again and page is still 1, the same state as
        // after the offline attempt.
        assertEquals(listOf(false, 1), listOf(gainers.loading, page.getInt(gainers)))
    }
}
