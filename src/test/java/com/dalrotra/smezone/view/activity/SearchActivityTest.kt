/*
 * Drives SearchActivity against the local API server by typing into its search field and waiting
 * for results. One test opens a known stock's details, and another shows the empty view for a name
 * with no hits. A third test starts a second query while the first is loading. It then fails to
 * load the next page once with no network and once with an unreachable API URL. Finally it checks
 * that a later scroll fetches the missed page without duplicates.
 */
package com.dalrotra.smezone.view.activity

import app.stocks.DetailScreens
import android.net.ConnectivityManager
import android.view.View
import app.adapter.SearchResultAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.utils.SearchEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J9: typing in the search screen lists the local API server's matching stocks. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private lateinit var activity: SearchActivity

    @Before
    fun startSearch() {
        DetailScreens.online()
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) = DetailScreens.waitFor(15_000, condition)

    private val list get() = activity.findViewById<RecyclerView>(R.id.idRvSearch)
    private val noData get() = activity.findViewById<View>(R.id.idNoDataExist)

    @Test
    fun aKnownNameIsListedAndOpensItsDetails() {
        activity.findViewById<SearchEditText>(R.id.searchEditText).setText("dairy")
        // The test waits until the first row is bound, not just until the list is shown, because a
        // visible list may not have its row yet.
        waitFor { list.visibility == View.VISIBLE && list.getChildAt(0)?.findViewById<TextView>(R.id.tvName) != null }
        val row = list.getChildAt(0)
        assertEquals("Jivan Dairy Products Ltd", row.findViewById<TextView>(R.id.tvName).text.toString())
        row.findViewById<View>(R.id.cardView).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsTabActivity::class.java.name, started.component!!.className)
        val stock = started.getSerializableExtra("stocksDetailsData") as OnAllStocksModel
        // The started intent must carry this row's stock, with the same serialised key that the
        // detail screen reads.
        assertEquals("5010", stock.securityID)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownNameShowsTheEmptyView() {
        activity.findViewById<SearchEditText>(R.id.searchEditText).setText("zebra")
        waitFor { noData.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }

    private val input get() = activity.findViewById<SearchEditText>(R.id.searchEditText)
    /**
     * The LOADING placeholder is excluded by identity, so only real hits are counted.
     */
    private val names get() = activity.searchAdapter.items!!.filter { it !== SearchResultAdapter.LOADING }.map { it.name }

    /** Scrolls the list to its top, then to its last hit. */
    private fun scrollToEnd() {
        list.scrollToPosition(0)
        // The test waits until row 0 is bound before jumping to the last row, then lets one second
        // of wall time pass so that any page load set off by reaching the end can run.
        DetailScreens.waitFor(10_000) { list.findViewHolderForAdapterPosition(0) != null }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val end = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() >= end }
    }

    @Test
    @Config(qualifiers = "h300dp") // a first page of hits does not fit
    fun aNewQueryPagesAgainKeepsEveryHitAndAsksAgainForAMissedPage() {
        input.setText("dairy") // one hit, its last page
        // Waiting for isLoading makes the second query arrive while the first query's request is
        // still in flight.
        waitFor { activity.isLoading }
        input.setText("ltd") // all 12 stocks: a page of 10, then 2
        waitFor { list.adapter?.itemCount == 10 }

        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        // With no active network, reaching the end must not add hits. The saved network info is
        // restored straight after.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        scrollToEnd()
        shadowOf(connectivity).setActiveNetworkInfo(network)
        val api = System.getProperty("smezone.api.url")
        System.setProperty("smezone.api.url", "http://127.0.0.1:1/") // nothing listens there
        try {
            scrollToEnd()
        } finally {
            // The finally block restores the real API URL even if the scroll throws, so the later
            // steps reach the server.
            System.setProperty("smezone.api.url", api)
        }
        // Both failed attempts must leave the first page of 10 untouched.
        assertEquals(10, names.size)
        scrollToEnd()
        // With network and URL restored, scrolling again must fetch the 2 missed hits. The 12
        // names must then be sorted and distinct, so no hit was lost or repeated.
        waitFor { names.size == 12 }
        assertEquals(names.sortedBy { it }, names)
        assertEquals(12, names.distinct().size)
    }
}
