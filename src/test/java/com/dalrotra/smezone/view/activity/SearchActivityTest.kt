package com.dalrotra.smezone.view.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.utils.SearchEditText
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J9: typing in the search screen lists the local API server's matching stocks. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private lateinit var activity: SearchActivity

    @Before
    fun startSearch() {
        LocalApiServer.start()
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val list get() = activity.findViewById<RecyclerView>(R.id.idRvSearch)
    private val noData get() = activity.findViewById<View>(R.id.idNoDataExist)

    @Test
    fun aKnownNameIsListedAndOpensItsDetails() {
        activity.findViewById<SearchEditText>(R.id.searchEditText).setText("dairy")
        waitFor { list.visibility == View.VISIBLE && list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("Jivan Dairy Products Ltd", row.findViewById<TextView>(R.id.tvName).text.toString())
        row.findViewById<View>(R.id.cardView).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsTabActivity::class.java.name, started.component!!.className)
        val stock = started.getSerializableExtra("stocksDetailsData") as OnAllStocksModel
        assertEquals("5010", stock.securityID)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownNameShowsTheEmptyView() {
        activity.findViewById<SearchEditText>(R.id.searchEditText).setText("zebra")
        waitFor { noData.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }
}
