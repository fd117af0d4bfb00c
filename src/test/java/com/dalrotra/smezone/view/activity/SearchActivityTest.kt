package com.dalrotra.smezone.view.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.utils.SearchEditText
import localapi.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J9: typing in the search screen lists the local API server's matching stocks. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private lateinit var activity: SearchActivity

    @Before
    fun startSearch() {
        LocalApiServer.start()
        // The device is online: its network has internet access.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private val list get() = activity.findViewById<RecyclerView>(R.id.idRvSearch)
    private val noData get() = activity.findViewById<View>(R.id.idNoDataExist)

    @Test
    fun aKnownNameIsListedAndOpensItsDetails() {
        activity.findViewById<SearchEditText>(R.id.searchEditText).setText("dairy")
        waitFor { list.visibility == View.VISIBLE && list.getChildAt(0)?.findViewById<TextView>(R.id.tvName) != null }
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
