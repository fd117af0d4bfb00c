/*
 * Robolectric tests of the app's entry path and main screen. The launcher intent must lead through
 * SplashActivity to MainActivity, whose bottom navigation swaps the section fragment held in
 * frame_layout. Home's duration chips must keep their height after a banner load finds no ad. Each
 * test first starts the local API server and sets ANDROID_ID. nextStartedActivity waits on the
 * app's own timers by advancing the main looper in 50 ms steps alongside the wall clock.
 */
package com.dalrotra.smezone

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dalnezo.NewsDashFragment
import app.stocks.FiiDiiTabFragment
import app.stocks.HomeFragment
import app.stocks.MoreFragment
import app.stocks.ResultsFragment
import app.ui.PrefManager
import com.dalrotra.smezone.bottomnavigation.MorphBottomNavigationView
import com.dalrotra.smezone.view.activity.MainActivity
import com.dalrotra.smezone.view.activity.SplashActivity
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J1 launch and splash routing, J7 switching sections and leaving the app. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalApiServer.start()
        // A device has an ANDROID_ID; Robolectric leaves it unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
    }

    /** Runs the main looper (and the clock) until the app starts another activity. */
    private fun nextStartedActivity(timeoutMs: Long = 10000): Intent {
        // Both clocks move: idleFor runs posted delays on the looper's clock, while the sleep
        // gives background work real time. The first recorded intent is returned; after timeoutMs
        // of real time the test fails.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no activity was started")
    }

    /**
     * The section shown is whichever fragment currently occupies frame_layout.
     */
    private fun section(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.frame_layout)

    @Test
    fun splashWithNoAppOpenAdDueWaitsItsDelayThenTheMainScreenShowsHome() {
        // As in MainServicesTest, a count of 5 under appOpenAdViewCount means no app-open ad is
        // due, so the splash only waits its delay.
        PrefManager.getInstance(app).putInt(5, "appOpenAdViewCount")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // 400 ms into the splash delay nothing may have started yet; nextStartedActivity then runs
        // the rest of the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(null, shadowOf(app).nextStartedActivity)

        val next = nextStartedActivity()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The main screen starts in a fresh task with the splash cleared, so Back from it cannot
        // return to the splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(section(main) is HomeFragment)
        assertTrue(main.binding.bottomNav.menu.findItem(R.id.menu_home).isChecked)
    }

    @Test
    fun eachBottomNavigationItemShowsItsSectionAndBackOnASectionClosesTheApp() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val nav: MorphBottomNavigationView = main.binding.bottomNav
        val sections = listOf(
            R.id.menu_results to ResultsFragment::class.java,
            R.id.menu_news to NewsDashFragment::class.java,
            R.id.menu_masters to FiiDiiTabFragment::class.java,
            R.id.menu_more to MoreFragment::class.java,
            R.id.menu_home to HomeFragment::class.java
        )
        // Home comes last, so the loop also checks returning to the first section after visiting
        // the others.
        for ((item, type) in sections) {
            nav.findViewById<View>(item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(type, section(main)!!.javaClass)
            assertTrue(nav.menu.findItem(item).isChecked)
        }
        // After five section switches, one Back finishes the activity rather than stepping back
        // through the sections visited.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homesDurationChipsStillShowAfterABannerLoadFindsNoAd() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15000
        fun chips() = main.findViewById<RecyclerView>(R.id.idRvDuration)
        // Home's chips depend on the API's answer, so the loop waits in real time until at least
        // one chip is laid out with a height, failing after 15 s.
        while ((chips()?.childCount ?: 0) == 0 || chips().getChildAt(0).height == 0) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // The version check turns the banner on; with no ad it is hidden again.
        main.bannerAdStatus = "1"
        main.loadBannerAd()
        // 500 ms lets the failed ad load hide the container. Every chip must still have a height
        // after that layout change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, main.binding.adContainerView.visibility)
        val list = chips()
        assertTrue((0 until list.childCount).all { list.getChildAt(it).height > 0 })
    }
}
