/*
 * Robolectric tests that run real screens against LocalApiServer with ad switches turned on in
 * PrefManager, then check what each screen does when its ad never arrives. A detail screen's
 * banner container hides, back still closes the screen, the splash still starts MainActivity, and
 * HomeFragment's list keeps every stock row. Each test idles the main looper or polls through
 * DetailScreens.waitFor before asserting.
 */
package app.ads

import app.stocks.DetailScreens
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import app.stocks.HomeFragment
import com.dalrotra.smezone.R
import com.dalrotra.smezone.view.activity.MainActivity
import com.dalrotra.smezone.view.activity.SplashActivity
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import app.ui.PrefManager
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.JsonParser
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** J35: with the ads stand-in every load answers "no fill", and the screens' fall-back paths run. */
@RunWith(RobolectricTestRunner::class)
class AdFallbackTest {

    /**
     * Starts the local server and stores each pref pair as a string before the activity exists. It
     * then opens DetailsTabActivity on the first stock of GetAllStocks page 1, read from the
     * server and parsed by Gson into OnAllStocksModel.
     */
    private fun startDetails(prefs: Map<String, String>): DetailsTabActivity {
        val base = LocalApiServer.start()
        val context = RuntimeEnvironment.getApplication()
        prefs.forEach { (key, value) -> PrefManager.getInstance(context).putString(key, value) }
        val row = JsonParser.parseString(URL("${base}Api/SMEDashboardApi/GetAllStocks?period=1&page=1&pageSize=10").readText())
            .asJsonArray[0]
        val intent = Intent(context, DetailsTabActivity::class.java)
            .putExtra("stocksDetailsData", Gson().fromJson(row, OnAllStocksModel::class.java))
        return Robolectric.buildActivity(DetailsTabActivity::class.java, intent).setup().get()
    }

    @Test
    fun aBannerThatGetsNoFillHidesItsContainer() {
        val activity = startDetails(mapOf("bannerAd" to "1"))
        // Runs everything queued on the main thread, so the screen has reacted before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The AdView stays in the container; only the container's visibility changes.
        assertTrue(activity.binding.adContainerView.getChildAt(0) is AdView)
        assertEquals(View.GONE, activity.binding.adContainerView.visibility)
    }

    @Test
    fun backWithInterstitialsOnAndNoAdClosesTheScreen() {
        val activity = startDetails(mapOf("interstitialAd" to "1"))
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is still open before back is pressed, so the later isFinishing comes from
        // back.
        assertFalse(activity.isFinishing)

        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }

    /**
     * Shared polling helper, so every wait in this class uses the same limit.
     */
    private fun waitFor(condition: () -> Boolean) = DetailScreens.waitFor(15_000, condition)

    @Test
    fun splashThatWaitsForTheAppOpenAdGoesOnToTheMainScreenWhenItFails() {
        LocalApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        PrefManager.getInstance(app).putInt(1, "appOpenAdViewCount")
        // The system creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps it in next for the
        // check below.
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    /**
     * The very tall screen lets the list lay out all its rows at once, since names reads only
     * laid-out children.
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun aNativeAdListWithNoFillStillShowsEveryDataRow() {
        DetailScreens.online()
        val app = RuntimeEnvironment.getApplication()
        PrefManager.getInstance(app).putString("nativeAd", "1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches HomeFragment and builds its view before the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        fun names(list: RecyclerView) =
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.idTvName)?.text }
        lateinit var list: RecyclerView
        // Polls until the fragment tagged f0 has a list whose adapter is an AdAdapter and which
        // shows at least 12 names; mapNotNull in names leaves out rows without idTvName.
        waitFor {
            activity.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.idRvNewsData)
                ?.also { list = it }?.adapter is AdAdapter && names(list).size >= 12
        }
        // All 12 stocks of the local data, both pages, with no row lost to an unfilled ad slot.
        assertEquals(12, names(list).size)
    }
}
