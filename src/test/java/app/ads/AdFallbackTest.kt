package app.ads

import android.content.Intent
import android.os.Looper
import android.view.View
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
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.binding.adContainerView.getChildAt(0) is AdView)
        assertEquals(View.GONE, activity.binding.adContainerView.visibility)
    }

    @Test
    fun backWithInterstitialsOnAndNoAdClosesTheScreen() {
        val activity = startDetails(mapOf("interstitialAd" to "1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
