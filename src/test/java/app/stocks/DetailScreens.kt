package app.stocks

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL
import java.time.Duration

/** What the tests share: the local API server on an online device, its stocks, a stock's detail screen, a wait. */
internal object DetailScreens {
    /** Starts the local API server and puts the device online (its network has internet access); returns the server's URL. */
    fun online(): String {
        val base = LocalApiServer.start()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        return base
    }

    /** The server's answer at [url]. */
    fun json(url: String): JsonElement = JsonParser.parseString(URL(url).readText())

    /** The first [pageSize] stocks of the All Stocks list. */
    fun stocks(base: String, pageSize: Int = 20): List<OnAllStocksModel> =
        json("${base}Api/SMEDashboardApi/GetAllStocks?period=1&page=1&pageSize=$pageSize").asJsonArray
            .map { Gson().fromJson(it, OnAllStocksModel::class.java) }

    /** Opens the detail screen of [stock] on tab [tab]. */
    fun open(stock: OnAllStocksModel, tab: Int): DetailsTabActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsTabActivity::class.java).putExtra("stocksDetailsData", stock)
        val activity = Robolectric.buildActivity(DetailsTabActivity::class.java, intent).setup().get()
        activity.binding.tabLayout.getTabAt(tab)!!.select()
        return activity
    }

    /**
     * Takes the view of [fragment] (shown in [host]) away before its answer comes, then brings it back:
     * the gone view's list [listId] gets no rows, and the new view's list fills until [filled] holds.
     */
    fun leaveAndComeBack(host: FragmentActivity, fragment: Fragment, listId: Int, filled: (Int) -> Boolean = { it > 0 }) {
        val list = fragment.requireView().findViewById<RecyclerView>(listId)
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        host.supportFragmentManager.executePendingTransactions()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertEquals(0, list.adapter?.itemCount ?: 0)
        host.supportFragmentManager.popBackStackImmediate()
        waitFor(15_000) { filled(fragment.requireView().findViewById<RecyclerView>(listId).adapter?.itemCount ?: 0) }
    }

    /** Runs the main looper, its clock in step, until [what] holds; fails after [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 10_000, what: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
