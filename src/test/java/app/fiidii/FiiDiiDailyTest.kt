package app.fiidii

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.stocks.FiiDiiFragment
import com.dalrotra.smezone.R
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J17 daily: one row per day of the local server's data, each with FII and DII rows that expand. */
@RunWith(RobolectricTestRunner::class)
class FiiDiiDailyTest {

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun dailyListShowsDaysAndExpandsARow() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FiiDiiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.binding.idRvFiiDii.childCount > 0 }

        assertEquals(10, fragment.binding.idRvFiiDii.adapter!!.itemCount)
        val day = fragment.binding.idRvFiiDii.getChildAt(0)
        assertTrue(day.findViewById<TextView>(R.id.idTvDate).text.isNotEmpty())
        assertEquals("SME Index", day.findViewById<TextView>(R.id.idTvOneTitle).text.toString())
        val inner = day.findViewById<RecyclerView>(R.id.idRvFiiDii)
        assertEquals("FII/FPI", inner.getChildAt(0).findViewById<TextView>(R.id.idTvTitle).text.toString())

        inner.getChildAt(0).findViewById<android.view.View>(R.id.idRlRatioParent).performClick()
        waitFor { inner.childCount == 4 }
        assertEquals("Gross Purchase", inner.getChildAt(1).findViewById<TextView>(R.id.idTvName).text.toString())
        assertEquals("DII", inner.getChildAt(3).findViewById<TextView>(R.id.idTvTitle).text.toString())
    }
}
