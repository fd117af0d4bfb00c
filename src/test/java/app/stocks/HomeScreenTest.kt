package app.stocks

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.stocks.DetailScreens.online
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J8: the Home screen's three tabs with the local API server's stocks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp") // tall enough to show several rows
class HomeScreenTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun startHome() {
        online()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment()).commitNow()
        waitFor { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
    }

    private fun waitFor(condition: () -> Boolean) = DetailScreens.waitFor(15_000, condition)

    /** Opens tab [index] and waits until its list shows rows; returns that list. */
    private fun openTab(index: Int): RecyclerView {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        lateinit var list: RecyclerView
        waitFor {
            val page = activity.supportFragmentManager.findFragmentByTag("f$index")?.view
            val rv = page?.findViewById<RecyclerView>(R.id.idRvNewsData)
            if (rv != null) list = rv
            rv != null && rowTexts(rv, R.id.idTvName).size > 2
        }
        return list
    }

    private fun rowTexts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun allStocksLoadTheNextPageOnScroll() {
        val list = openTab(0)
        list.scrollToPosition(10)
        waitFor { list.adapter!!.itemCount == 12 } // the last 2 of the 12 stocks, no loading row
        list.scrollToPosition(11)
        waitFor { list.findViewHolderForAdapterPosition(11) != null }
        val last = list.findViewHolderForAdapterPosition(11)!!.itemView.findViewById<TextView>(R.id.idTvName)
        assertTrue(last.text.endsWith("Ltd"))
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
