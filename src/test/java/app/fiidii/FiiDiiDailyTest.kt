/*
 * Drives the FII/DII screens under Robolectric against the local API server. Each test starts the
 * server, adds a fragment to a bare AppCompatActivity with a synchronous commitNow, and then polls
 * through waitFor until rows are laid out before it asserts. The daily fragment's outer list holds
 * days, and each day holds an inner list whose header rows expand into detail rows on click. The
 * provisional fragment's toggles reload its list by FII or DII and by day, month or year. The last
 * test also drives the adapter by hand and serializes a parsed day model.
 */
package app.fiidii

import app.stocks.DetailScreens
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FiiDiiDataAdapter
import app.dalnezo.FiiDiiProvisionalFragment
import app.stocks.FiiDiiFragment
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.FiiDiiDataModel
import com.dalrotra.smezone.responseBean.FiiDiiResModel
import com.google.gson.Gson
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/** J17 daily: one row per day of the local server's data, each with FII and DII rows that expand; provisional: FII/DII by day, month, year. */
@RunWith(RobolectricTestRunner::class)
class FiiDiiDailyTest {

    /**
     * Hands condition to DetailScreens.waitFor with a limit of 15_000. Every test needs this
     * because the fragments load their data asynchronously, so no rows exist right after
     * commitNow.
     */
    private fun waitFor(condition: () -> Boolean) = DetailScreens.waitFor(15_000, condition)

    @Test
    fun dailyListShowsDaysAndExpandsARow() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FiiDiiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.binding.idRvFiiDii.childCount > 0 }

        // The outer list has one item per day that the daily endpoint returns; RepositoryTest
        // expects the same 10 from that call.
        assertEquals(10, fragment.binding.idRvFiiDii.adapter!!.itemCount)
        val day = fragment.binding.idRvFiiDii.getChildAt(0)
        assertTrue(day.findViewById<TextView>(R.id.idTvDate).text.isNotEmpty())
        assertEquals("SME Index", day.findViewById<TextView>(R.id.idTvOneTitle).text.toString())
        // The day row nests its own RecyclerView under the same id as the outer list, so the
        // lookup starts from the day view, not from the fragment binding.
        val inner = day.findViewById<RecyclerView>(R.id.idRvFiiDii)
        assertEquals("FII/FPI", inner.getChildAt(0).findViewById<TextView>(R.id.idTvTitle).text.toString())

        // A click on the first header's parent layout expands it. The inner list then lays out 4
        // children: the FII header at 0, detail rows at 1 and 2, and the DII header pushed down to
        // 3.
        inner.getChildAt(0).findViewById<android.view.View>(R.id.idRlRatioParent).performClick()
        waitFor { inner.childCount == 4 }
        assertEquals("Gross Purchase", inner.getChildAt(1).findViewById<TextView>(R.id.idTvName).text.toString())
        assertEquals("DII", inner.getChildAt(3).findViewById<TextView>(R.id.idTvTitle).text.toString())
    }

    /**
     * Reads each laid-out child as a pair of date text and gain text. Comparing two such lists is
     * how the test sees that a toggle changed the data; only laid-out children count, not the
     * whole adapter.
     */
    private fun rows(fragment: FiiDiiProvisionalFragment) = fragment.binding.idRvFiiDii.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvDate).text.toString() to
            list.getChildAt(it).findViewById<TextView>(R.id.tvGain).text.toString() }
    }

    @Test
    fun provisionalTogglesReloadFiiOrDiiByDayMonthOrYear() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FiiDiiProvisionalFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.binding.idRvFiiDii.childCount > 0 }
        // The provisional list opens on FII by day, 30 rows, matching the count RepositoryTest
        // gets for fii and D.
        assertEquals(30, fragment.binding.idRvFiiDii.adapter!!.itemCount)
        val fiiDaily = rows(fragment)

        fragment.binding.idTvDii.performClick()
        // DII keeps the same dates but changes the values, so the wait is for a different list,
        // and the check compares only the date halves.
        waitFor { rows(fragment).isNotEmpty() && rows(fragment) != fiiDaily }
        assertEquals(fiiDaily.map { it.first }, rows(fragment).map { it.first })

        fragment.binding.fourthText.performClick()
        // After fourthText the list reloads to 12 rows, each dated as a capitalised three-letter
        // month and a four-digit year.
        waitFor { fragment.binding.idRvFiiDii.adapter!!.itemCount == 12 }
        assertTrue(rows(fragment)[0].first.matches(Regex("[A-Z][a-z]{2} \\d{4}")))

        fragment.binding.idTvYearly.performClick()
        // The yearly span gives fewer than 12 rows, each dated by a bare four-digit year.
        waitFor { fragment.binding.idRvFiiDii.adapter!!.itemCount < 12 }
        assertTrue(rows(fragment).all { it.first.matches(Regex("\\d{4}")) })

        // A reload that fails shows the no-data panel in place of the rows.
        System.setProperty("smezone.api.url", "http://127.0.0.1:1/")
        try {
            // The API base now points where the reload cannot connect. The finally block starts
            // the local server again even if the wait times out.
            fragment.binding.fourthText.performClick()
            waitFor { fragment.binding.idNoDataExist.idllNoDataExist.visibility == View.VISIBLE }
        } finally {
            LocalApiServer.start()
        }
        // On a failed reload the list itself is hidden, not just covered by the no-data panel.
        assertEquals(View.GONE, fragment.binding.idRvFiiDii.visibility)
    }

    @Test
    fun provisionalRowsWhoseViewIsGoneAreNotSetAndComeOnItsNewView() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FiiDiiProvisionalFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Hands the activity, fragment and list id to DetailScreens.leaveAndComeBack, along with a
        // predicate on a count that accepts 30, the size of the daily FII list.
        DetailScreens.leaveAndComeBack(activity, fragment, R.id.idRvFiiDii) { it == 30 }
    }

    @Test
    fun aRowWithoutChildrenTogglesTheDaySerializesAndLeavingEndsTheObserver() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The count is taken before the fragment is added, so equality after removal shows that
        // the fragment left no observer on the activity's lifecycle.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        val fragment = FiiDiiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.binding.idRvFiiDii.childCount > 0 }
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)

        // A row whose "ChildData" is null expands and collapses again.
        val row = Gson().fromJson("{\"Name\":\"DII\",\"Value\":\"12\",\"ChildData\":null}", FiiDiiDataModel::class.java)
        // Builds the adapter directly with one parsed row whose ChildData is null. Two clicks on
        // the parent layout expand and then collapse it, leaving isExpanded false.
        val adapter = FiiDiiDataAdapter(activity, arrayListOf(row))
        val holder = adapter.onCreateViewHolder(activity.findViewById(android.R.id.content), 0) as FiiDiiDataAdapter.ParentViewHolder
        adapter.onBindViewHolder(holder, 0)
        holder.binding.rlRatioParent.performClick()
        holder.binding.rlRatioParent.performClick()
        assertEquals(false, row.isExpanded)

        val day = Gson().fromJson("{\"ClosePrice\":[{}]}", FiiDiiResModel::class.java)
            .apply { fiiDiiDataList = listOf(row, Gson().fromJson("{\"ChildData\":[{}]}", FiiDiiDataModel::class.java)) }
        // writeObject throws if the day or anything it holds, such as the rows set in
        // fiiDiiDataList, cannot be serialized, so the test passes only when the write completes.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(day)
    }
}
