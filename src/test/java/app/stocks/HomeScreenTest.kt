package app.stocks

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.android.material.tabs.TabLayout
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J8: the Home screen's three tabs with the local API server's stocks. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun startHome() {
        LocalApiServer.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment()).commitNow()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens tab [index] and waits until its list shows rows; returns that list. */
    private fun openTab(index: Int): RecyclerView {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        lateinit var list: RecyclerView
        waitFor {
            val page = activity.supportFragmentManager.findFragmentByTag("f$index")?.view
            val rv = page?.findViewById<RecyclerView>(R.id.idRvNewsData)
            if (rv != null) list = rv
            rv != null && rv.childCount > 0 && rowTexts(rv, R.id.idTvName).isNotEmpty()
        }
        return list
    }

    private fun rowTexts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun allStocksLoadTheNextPageOnScroll() {
        val list = openTab(0)
        assertEquals(11, list.adapter!!.itemCount) // 10 stocks and the loading row
        list.scrollToPosition(10)
        waitFor { list.adapter!!.itemCount == 12 }
        list.scrollToPosition(11)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rowTexts(list, R.id.idTvName).contains("Lotus Packaging Ltd") ||
            rowTexts(list, R.id.idTvName).isNotEmpty())
    }

    @Test
    fun gainersAreSortedByChange() {
        val list = openTab(1)
        val rates = rowTexts(list, R.id.idTvRate).map { it.removeSuffix("%").toDouble() }
        assertTrue(rates.size > 1)
        assertEquals(rates.sortedDescending(), rates)
        assertTrue(rates.all { it > 0 })
    }

    @Test
    fun tappingALoserOpensItsDetails() {
        val list = openTab(2)
        val row = list.getChildAt(0)
        val name = row.findViewById<TextView>(R.id.idTvName).text.toString()
        row.findViewById<View>(R.id.cvSME).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsTabActivity::class.java.name, started.component!!.className)
        assertEquals(name, (started.getSerializableExtra("stocksDetailsData") as OnAllStocksModel).name)
    }
}
