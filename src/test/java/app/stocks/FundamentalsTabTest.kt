/*
 * Drives the Fundamentals tab of DetailsTabActivity against the local API server and compares its
 * results, ratios and growth pattern sub-pages with the server's JSON. open picks the first stock
 * that has two ratio types, stores it in stock, opens detail tab 2 and selects a sub-tab. It must
 * run before api, which builds every query from stock. Each spinner change goes through pick,
 * which waits until the list gets a new adapter. The ratio and growth tests also call
 * FundaRatioHandler and GrowthAdapter directly with made-up models to check empty answers and rows
 * that are bound again.
 */
package app.stocks

import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GrowthAdapter
import app.adapter.RatioAdapter
import app.repository.ApiResult
import app.stocks.DetailScreens.json
import app.stocks.DetailScreens.online
import app.stocks.DetailScreens.open
import app.stocks.DetailScreens.stocks
import app.stocks.DetailScreens.waitFor
import com.dalrotra.smezone.dataModel.FundaGrowthParentModel
import com.dalrotra.smezone.dataModel.FundaRatioChildModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnFundaRatioModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J22 to J24: the Fundamentals tab's results, ratios and growth pattern of a stock of the local data. */
@RunWith(RobolectricTestRunner::class)
class FundamentalsTabTest {
    /**
     * The server URL, set before each test.
     */
    private lateinit var base: String
    /**
     * Set by open and read by api, so calling api before open throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stock: OnAllStocksModel

    @Before
    fun startServer() {
        base = online()
    }

    /**
     * The query must not start with '&'. securityId comes before it and lang=en after it.
     */
    private fun api(method: String, query: String): JsonElement =
        json("${base}Api/SecurityDashboardApi/$method?securityId=${stock.securityID}&$query&lang=en")

    /** Opens the Fundamentals tab of the first stock that files consolidated results too, on sub-tab [page]. */
    private inline fun <reified F : Fragment> open(page: Int): F {
        // Scans the stocks of the first page (20 by default) in list order. first throws if none
        // has two ratio types.
        stock = stocks(base).first {
            json("${base}Api/SecurityDashboardApi/GetFinancialRatioType?securityId=${it.securityID}&lang=en").asJsonArray.size() == 2
        }
        // Tab 2 of the detail screen holds FundamentalsFragment.
        val activity = open(stock, 2)
        var fundamentals: FundamentalsFragment? = null
        // The fragment is assigned inside the lambda, so the wait ends holding the instance whose
        // view exists.
        waitFor { fundamentals = activity.supportFragmentManager.fragments.filterIsInstance<FundamentalsFragment>().firstOrNull(); fundamentals?.view != null }
        // As the tests open them, sub-tab 0 is results, 1 is ratios and 2 is growth pattern.
        fundamentals!!.binding.tabLayout.getTabAt(page)!!.select()
        var fragment: F? = null
        // F is reified, so filterIsInstance can find the sub-page by its class once the tab change
        // has created it.
        waitFor { fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull(); fragment?.view != null }
        return fragment!!
    }

    /** Picks [position] of [spinner], waits until [list] shows another adapter and lets the spinners that reload settle. */
    private fun pick(spinner: Spinner, position: Int, list: RecyclerView) {
        // The adapter before the pick. The wait below counts on the page setting a new adapter
        // when the answer is shown.
        val before = list.adapter
        // Passing false for animate means the spinner does not animate to the new position.
        spinner.setSelection(position, false)
        waitFor { list.adapter !== before }
        // Ten more 20 ms steps let spinners refilled by the answer report their selection before
        // the test reads the list.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) }
    }

    /**
     * Works only for lists with a RatioAdapter; the cast throws for any other adapter.
     */
    private fun values(list: RecyclerView) = (list.adapter as RatioAdapter).items.map { it.value }

    /**
     * Takes one string field from each object, in array order.
     */
    private fun JsonArray.column(key: String) = map { it.asJsonObject[key].asString }

    @Test
    fun resultsShowTheChosenPeriodTypeAndYear() {
        val f = open<FundaResultsFragment>(0)
        val b = f.binding
        waitFor { b.idRvFundaRatio.adapter != null }
        // The page opens on duration "3" with statement type "1", so the first checks compare
        // against that set.
        var rows = api("GetFundamentalResult", "duration=3&statementType=1").asJsonObject["DisplayData"].asJsonArray
        assertEquals(rows.column("DateEndName"), (0 until b.spnYearDuration.count).map { b.spnYearDuration.getItemAtPosition(it) })
        assertEquals(rows[0].asJsonObject["DateEndName"].asString, b.idTvTime.text.toString())
        // The results list shows twenty values, and index 0 is net sales.
        assertEquals(20, values(b.idRvFundaRatio).size)
        assertEquals(rows[0].asJsonObject["NET_SALES"].asString, values(b.idRvFundaRatio)[0])

        // Year position 2 shows rows[2], and index 10 of the list holds PAT.
        pick(b.spnYearDuration, 2, b.idRvFundaRatio)
        assertEquals(rows[2].asJsonObject["DateEndName"].asString, b.idTvTime.text.toString())
        assertEquals(rows[2].asJsonObject["PAT"].asString, values(b.idRvFundaRatio)[10])

        // Here spnDuration position 1 switches the statement type to "2" and keeps duration "3".
        pick(b.spnDuration, 1, b.idRvFundaRatio)
        rows = api("GetFundamentalResult", "duration=3&statementType=2").asJsonObject["DisplayData"].asJsonArray
        assertEquals(rows[0].asJsonObject["NET_SALES"].asString, values(b.idRvFundaRatio)[0])

        // spnTime position 2 asks for duration "12" with statement type "1" again, and the result
        // type label becomes "FY".
        pick(b.spnTime, 2, b.idRvFundaRatio)
        rows = api("GetFundamentalResult", "duration=12&statementType=1").asJsonObject["DisplayData"].asJsonArray
        assertEquals("FY", b.idTvResultType.text.toString())
        // The year picker is refilled with the new set's years.
        assertEquals(rows.column("DateEndName"), (0 until b.spnYearDuration.count).map { b.spnYearDuration.getItemAtPosition(it) })
        // Index 2 of the list is EBITDA.
        assertEquals(rows[0].asJsonObject["EBITDA"].asString, values(b.idRvFundaRatio)[2])
    }

    @Test
    fun ratiosShowTheChosenCategoryStatementAndYear() {
        val f = open<FundaRatioFragment>(1)
        val b = f.binding
        // Waits for both the list and the two statement types of spnRatio before reading anything.
        waitFor { b.idRvFundaRatio.adapter != null && b.spnRatio.count == 2 }
        // Taken after the first load, and compared after the category and type picks.
        val observers = (f.requireActivity().lifecycle as LifecycleRegistry).observerCount
        assertEquals(listOf("Return Ratios", "Efficiency Ratios", "Growth Ratios", "Solvency Ratios", "Valuation Ratios", "Cash Flow Ratios"),
            (0 until b.spnRatioCat.count).map { b.spnRatioCat.getItemAtPosition(it) })
        // ratio=1&category=1 is the first statement type and the first category, which the page
        // opens on.
        var years = api("GetFinancialRatioStatSet", "ratio=1&category=1").asJsonObject["DisplayData"].asJsonArray
        assertEquals(years.column("DateTime"), (0 until b.spnYearDuration.count).map { b.spnYearDuration.getItemAtPosition(it) })
        // Return ratios of the latest year: ROE, ROCE, ROA.
        assertEquals(years.column("Roe").take(1) + years.column("Roce").take(1) + years.column("Roa").take(1), values(b.idRvFundaRatio))

        // Category position 1 is checked against the PbidtMargin field of the same first-year
        // object.
        pick(b.spnRatioCat, 1, b.idRvFundaRatio)
        assertEquals(years[0].asJsonObject["PbidtMargin"].asString, values(b.idRvFundaRatio)[0])

        // The second statement type (consolidated) gives other figures.
        val standalone = values(b.idRvFundaRatio)
        pick(b.spnRatio, 1, b.idRvFundaRatio)
        // After the type pick the page holds ratio "2" with category "2", which matches category
        // position 1 picked above. Index 3 is EarningPerShare.
        years = api("GetFinancialRatioStatSet", "ratio=2&category=2").asJsonObject["DisplayData"].asJsonArray
        assertEquals(years[0].asJsonObject["EarningPerShare"].asString, values(b.idRvFundaRatio)[3])
        // The second type's figures must differ from the first type's figures read just before the
        // pick.
        assertNotEquals(standalone, values(b.idRvFundaRatio))
        // Choosing a category and a ratio leaves no observer behind on the activity.
        assertEquals(observers, (f.requireActivity().lifecycle as LifecycleRegistry).observerCount)

        // Year position 3 shows years[3].
        pick(b.spnYearDuration, 3, b.idRvFundaRatio)
        assertEquals(years[3].asJsonObject["EarningPerShare"].asString, values(b.idRvFundaRatio)[3])

        // An answer with fewer years shows its first year; after an empty one, a picked year shows the no-data view.
        val year = OnFundaRatioModel.OnFundaRatioDataModel().apply { dateTime = "Mar 2020"; pbidtMargin = "1.5" }
        // The handler is called directly with an answer of one year. Category position 1 is still
        // chosen, so index 0 shows that year's PbidtMargin.
        FundaRatioHandler(f)(ApiResult.Success(OnFundaRatioModel().apply { displayData = mutableListOf(year) }))
        assertEquals("1.5", values(b.idRvFundaRatio)[0])
        // This answer has no DisplayData set. Calling the year listener by hand for position 0
        // then shows the no-data view.
        FundaRatioHandler(f)(ApiResult.Success(OnFundaRatioModel()))
        b.spnYearDuration.onItemSelectedListener!!.onItemSelected(b.spnYearDuration, null, 0, 0)
        assertEquals(View.VISIBLE, b.idNoDataExist.idllNoDataExist.visibility)
    }

    @Test
    fun growthPatternShowsTheChosenRatio() {
        val f = open<FundaGrowthFragment>(2)
        val b = f.binding
        waitFor { b.idRvFundaGrowth.adapter != null }
        // GetGrowthPattern answers with a plain array of rows, one per ratio, for statement type
        // "1".
        val rows = api("GetGrowthPattern", "statementType=1").asJsonArray
        // The ratio picker lists only the Ratio values that end in " Code", in server order.
        assertEquals(rows.column("Ratio").filter { it.endsWith(" Code") }, (0 until b.spnRatio.count).map { b.spnRatio.getItemAtPosition(it) })
        // The category and year pickers must both have entries; a product of zero means one of
        // them is empty.
        assertNotEquals(0, b.spnRatioCat.count * b.spnYearDuration.count)
        // The title shows the Ratio of rows[0].
        assertEquals(rows[0].asJsonObject["Ratio"].asString, b.idTvTitle.text.toString())
        var shown = (b.idRvFundaGrowth.adapter as GrowthAdapter).items
        // The list holds one row, titled with that ratio's GrowthField.
        assertEquals(listOf(rows[0].asJsonObject["GrowthField"].asString), shown.map { it.title })

        // Ratio position 2 shows rows[2].
        pick(b.spnRatio, 2, b.idRvFundaGrowth)
        shown = (b.idRvFundaGrowth.adapter as GrowthAdapter).items
        val row = rows[2].asJsonObject
        assertEquals(listOf(row["GrowthField"].asString), shown.map { it.title })
        // The four values are the 1, 3, 5 and 10 year growth fields, in that order.
        assertEquals(listOf(row["GrowthData1Y"].asString, row["GrowthData3Y"].asString, row["GrowthData5Y"].asString, row["GrowthData10Y"].asString),
            shown[0].let { listOf(it.valueOneYear, it.valueThreeYear, it.valueFiveYear, it.valueTenYear) })
        // idle lets the RecyclerView lay out, so childCount counts drawn rows.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, b.idRvFundaGrowth.childCount)

        // A row bound again to a model without values shows none of the previous model's.
        val adapter = GrowthAdapter(arrayListOf(FundaGrowthParentModel(0, "A", "1", "3", "5", "10"), FundaGrowthParentModel(0, "B"),
            FundaGrowthParentModel(1, childData = listOf(FundaRatioChildModel("x", "7"))), FundaGrowthParentModel(1, childData = listOf(FundaRatioChildModel("y", "")))))
        // View type 0 gives a parent holder. Models 0 and 1 are type 0 parents, and models 2 and 3
        // are type 1 children.
        val parent = adapter.onCreateViewHolder(b.idRvFundaGrowth, 0) as GrowthAdapter.GrowthParentViewHolder
        adapter.onBindViewHolder(parent, 0)
        // Binding "B", which has no values, into the holder that showed "A"'s values must clear
        // all four texts.
        adapter.onBindViewHolder(parent, 1)
        assertEquals(List(4) { "" }, parent.binding.run { listOf(tvOneYear, tvThreeYear, tvFiveYear, tvTenYear) }.map { it.text.toString() })
        val child = adapter.onCreateViewHolder(b.idRvFundaGrowth, 1) as GrowthAdapter.GrowthChildViewHolder
        adapter.onBindViewHolder(child, 2)
        // Child "y", whose value is empty, is bound into the holder that showed "7".
        adapter.onBindViewHolder(child, 3)
        assertEquals("", child.binding.childValue.text.toString())
    }
}
