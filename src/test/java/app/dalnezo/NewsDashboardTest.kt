package app.dalnezo

import app.stocks.DetailScreens
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.stocks.NewsFragment
import app.stocks.ResultsFragment
import app.ui.CommonUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.BusinessNewsModel
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity
import com.dalrotra.smezone.view.activity.DetailsTabActivity
import android.content.Intent
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** J10 to J16: the Results screen and the pages of the News section with the local API server's data. */
@RunWith(RobolectricTestRunner::class)
class NewsDashboardTest {
    private lateinit var base: String
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        base = LocalApiServer.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun api(path: String): JsonArray = JsonParser.parseString(URL(base + path).readText()).asJsonArray

    private fun waitFor(what: () -> Boolean) = DetailScreens.waitFor(15_000, what)

    private fun show(fragment: Fragment): Fragment {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The texts of view [id] in the list's laid-out rows. */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Scrolls to the list's end and waits until it holds [rows] rows. */
    private fun pageTo(list: RecyclerView, rows: Int) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.adapter!!.itemCount == rows }
    }

    @Test
    fun latestNewsPagesAndARowOpensItsFirstStock() {
        val news = api("Api/DailyDashboardApi/GetLatestNews?page=1&pageSize=100&lang=en")
        val fragment = NewsFragment().apply { arguments = Bundle().apply { putString("key", "0") } }
        val list = show(fragment).requireView().findViewById<RecyclerView>(R.id.idRvNewsData)
        waitFor { texts(list, R.id.tvDescription).isNotEmpty() }
        assertEquals(news[0].asJsonObject["Description"].asString, texts(list, R.id.tvDescription)[0])
        list.getChildAt(0).findViewById<android.view.View>(R.id.cardView).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsTabActivity::class.java.name, started.component!!.className)
        val first = news[0].asJsonObject["NewsitemSecurities"].asJsonArray[0].asJsonObject
        val stock = started.getSerializableExtra("stocksDetailsData") as OnAllStocksModel
        assertEquals(first["SecurityID"].asString, stock.securityID)
        assertEquals(first["SecurityName"].asString, stock.name)

        pageTo(list, minOf(news.size(), 20) + if (news.size() > 20) 1 else 0)
        assertEquals(2, fragment.page)
    }

    @Test
    fun smeResultsFollowTheHoHToggleAndARowOpensItsStock() {
        val hoh = api("Api/SMEDashboardApi/GetSmeResults?period=2&page=1&pageSize=10&lang=en")
        val fragment = show(ResultsFragment()) as ResultsFragment
        val list = fragment.binding.idRvNewsData
        waitFor { texts(list, R.id.idTvName).isNotEmpty() }
        val yoyAdapter = list.adapter
        fragment.binding.idTvHoH.performClick()
        waitFor { list.adapter !== yoyAdapter && texts(list, R.id.idTvName).isNotEmpty() }
        assertEquals(hoh.map { it.asJsonObject["Name"].asString }.take(texts(list, R.id.idTvName).size), texts(list, R.id.idTvName))
        assertEquals("2", fragment.priceChangePeriodType)
        assertEquals(activity.getString(R.string.hoh_full), fragment.binding.idTvSelectedPeriod.text.toString())

        list.getChildAt(0).findViewById<android.view.View>(R.id.cvSME).performClick()
        val stock = shadowOf(activity).nextStartedActivity.getSerializableExtra("stocksDetailsData") as OnAllStocksModel
        assertEquals(hoh[0].asJsonObject["SecurityID"].asString, stock.securityID)
    }

    @Test
    fun releasedResultsShowTheGrowthOfTheChosenPeriod() {
        val rows = api("Api/DailyDashboardApi/GetReleasedResults?page=1&pageSize=10&lang=en")
        val fragment = show(ReleasedFragment()) as ReleasedFragment
        val list = fragment.binding.idRvNewsData
        waitFor { texts(list, R.id.idTvName).isNotEmpty() && fragment.binding.idTvHoH.text.toString() == "HoH" }
        val first = rows[0].asJsonObject
        assertEquals(first["SecurityName"].asString, texts(list, R.id.idTvName)[0])
        assertTrue(texts(list, R.id.idTvSaleValue)[0].contains(CommonUtils.roundUp(first["SALESARZG"].asDouble).toString()))
        val yoyAdapter = list.adapter
        fragment.binding.idTvHoH.performClick()
        waitFor { list.adapter !== yoyAdapter && texts(list, R.id.idTvName).isNotEmpty() }
        assertTrue(texts(list, R.id.idTvSaleValue)[0].contains(CommonUtils.roundUp(first["SALESQRZG"].asDouble).toString()))
    }

    @Test
    fun upcomingResultsPageToTheEnd() {
        val all = api("Api/DailyDashboardApi/GetUpcomingResult?page=1&pageSize=100&lang=en")
        val list = show(UpcomingResultsFragment()).requireView().findViewById<RecyclerView>(R.id.idRvResultUpComing)
        waitFor { texts(list, R.id.idTvName).isNotEmpty() }
        assertEquals(all[0].asJsonObject["SecurityName"].asString, texts(list, R.id.idTvName)[0])
        // The market cap comes in rupees and shows in crore, as the stock lists give it.
        val stocks = api("Api/SMEDashboardApi/GetAllStocks?period=1&page=1&pageSize=100")
        val mcap = stocks.first { it.asJsonObject["SecurityID"] == all[0].asJsonObject["SecurityID"] }.asJsonObject["MCAP"].asDouble
        assertEquals("${Math.round(mcap)} Cr.", texts(list, R.id.idTvMarketCap)[0])
        assertTrue(all.size() > 10)
        pageTo(list, all.size())
    }

    @Test
    fun dealsShowBulkThenBlockDeals() {
        val bulk = api("Api/SecurityDashboardApi/GetAllBulkDeals?page=1&pageSize=10&lang=en")
        val block = api("Api/SecurityDashboardApi/GetAllBlockDeals?page=1&pageSize=10&lang=en")
        val root = show(DealsTabFragment()).requireView()
        lateinit var bulkList: RecyclerView
        waitFor {
            bulkList = root.findViewById(R.id.idRvBulkDeal) ?: return@waitFor false
            texts(bulkList, R.id.idTvSecurityName).isNotEmpty()
        }
        assertEquals(bulk[0].asJsonObject["ClientName"].asString, texts(bulkList, R.id.idTvSecurityName)[0])

        root.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        lateinit var blockList: RecyclerView
        waitFor {
            blockList = root.findViewById(R.id.idRvDalneZo) ?: return@waitFor false
            texts(blockList, R.id.idTvSecurityName).isNotEmpty()
        }
        assertEquals(block[0].asJsonObject["ClientName"].asString, texts(blockList, R.id.idTvSecurityName)[0])
    }

    @Test
    fun insiderTradesShowTheirTraders() {
        val all = api("Api/DailyDashboardApi/GetAllInsiderDeals?page=1&pageSize=10&lang=en")
        val list = show(InsiderFragment()).requireView().findViewById<RecyclerView>(R.id.idRvInsider)
        waitFor { texts(list, R.id.idTvSecurityName).isNotEmpty() }
        assertEquals(all[0].asJsonObject["Trader"].asString, texts(list, R.id.idTvSecurityName)[0])
    }

    @Test
    fun aBusinessNewsArticleShowsAndReadMoreOpensItsLink() {
        val news = Gson().fromJson("{\"ad_title\":\"Title\",\"ad_description\":\"<b>Body</b>\",\"ad_author\":\"Wire\",\"ad_link\":\"news.example/a1\"}", BusinessNewsModel::class.java)
        val intent = Intent(activity, BusinessNewsDetailsActivity::class.java).putExtra("businessNewsData", news)
        val article = Robolectric.buildActivity(BusinessNewsDetailsActivity::class.java, intent).setup().get()
        assertEquals("Title", (article.binding.i as TextView).text.toString())
        assertEquals("Body", (article.binding.h as TextView).text.toString())
        assertEquals("Source credit:Wire", (article.binding.g as TextView).text.toString())
        article.binding.d.performClick()
        val started = shadowOf(article).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("http://news.example/a1", started.dataString)
    }
}
