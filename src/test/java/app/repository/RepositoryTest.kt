/*
 * Calls the repository functions directly inside runBlocking, against the local API server started
 * before each test. It asserts on paging, ordering, filtering, and on agreement between related
 * endpoints. The ok helper unwraps each ApiResult, so assertions read plain data. Calls come in
 * three forms: through the ApiRepoSingleton instance, as top-level functions, and as Context
 * extensions.
 */
package app.repository

import android.app.Application
import android.content.Context
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The repository functions, one test per endpoint group, against the local API server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {
    private lateinit var ctx: Context
    /**
     * A getter, so each use calls getInstance again rather than holding one instance.
     */
    private val repo get() = ApiRepoSingleton.getInstance()

    @Before
    fun start() {
        LocalApiServer.start()
        ctx = RuntimeEnvironment.getApplication()
    }

    private fun <T> ok(r: ApiResult<T>): T {
        // The result's message is passed as the assertion message, so a failed call reports its
        // own error text. data!! then throws if a success carried null.
        assertEquals(r.message, ResultStatus.SUCCESS, r.status)
        return r.data!!
    }

    @Test
    fun stockListsArePagedAndSortedByThePeriodsChange() = runBlocking {
        // The duration ids run 1 to 6; the stock-list calls below pass "6".
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), ok(ctx.getDurationApi("en")).map { it.id })
        assertEquals(2, ok(repo.allStocksFetch(ctx, "3", "2", "10", "en")).size)
        val gainers = ok(getGainersStocksApi(ctx, "6", "1", "20", "en")).map { it.rate.toDouble() }
        val losers = ok(repo.losersStocksFetch(ctx, "6", "1", "20", "en")).map { it.rate.toDouble() }
        // Gainers must all be positive and sorted largest first. Losers must all be negative and
        // sorted most negative first.
        assertTrue(gainers.all { it > 0 } && gainers == gainers.sortedDescending())
        assertTrue(losers.all { it < 0 } && losers == losers.sorted())
        assertEquals(12, gainers.size + losers.size)
    }

    @Test
    fun searchMatchesPartsOfNamesAndPages() = runBlocking {
        // The upper-case query matches part of a name stored in mixed case, so the search ignores
        // case and matches substrings.
        assertEquals(listOf("Jivan Dairy Products Ltd"), ok(getSearchDataApi(ctx, "DAIRY", "1", "10", "en")).map { it.name })
        // An empty query is accepted and paged; its second page of 10 holds 2.
        assertEquals(2, ok(getSearchDataApi(ctx, "", "2", "10", "en")).size)
    }

    @Test
    fun dealsOfOneCompanyAreAmongTheMarketsNewestFirst() = runBlocking {
        val id = "5007"
        val block = ok(repo.allBlockDealsFetch(ctx, "1", "100", "en")).map { it.id }
        val ownBlock = ok(repo.blockDealsFetch(ctx, id, "1", "100", "en")).map { it.id }
        // One company's deals must be a non-empty proper subset of the market's deals, for each of
        // block, bulk and insider.
        assertTrue(ownBlock.isNotEmpty() && block.containsAll(ownBlock) && ownBlock.size < block.size)
        val bulk = ok(repo.allBulkDealsFetch(ctx, "1", "100", "en"))
        val ownBulk = ok(repo.bulkDealFetch(ctx, id, "1", "100", "en")).map { it.id }
        assertTrue(bulk.map { it.id }.containsAll(ownBulk) && ownBulk.size < bulk.size)
        // Bulk deals come newest first.
        assertEquals(bulk.map { it.date!! }.sortedDescending(), bulk.map { it.date!! })
        val insider = ok(repo.allInsiderDealsFetch(ctx, "1", "100", "en")).map { it.id }
        val ownInsider = ok(repo.insiderDealsForSecurityFetch(ctx, id, "1", "100", "en")).map { it.id }
        assertTrue(insider.containsAll(ownInsider) && ownInsider.size < insider.size)
    }

    @Test
    fun newsAndCorporateActions() = runBlocking {
        val news = ok(repo.latestNewsFetch(ctx, "1", "10", "en"))
        assertEquals(10, news.size)
        assertEquals(news.map { it.date!! }.sortedDescending(), news.map { it.date!! })
        // The id comes from the first news item, so the per-stock news call asks about a company
        // known to have news.
        val id = news[0].newsItemSecurities[0].securityID!!
        val byDate = ok(StockNewsApiCall(ctx, id, "1", "50", "0", "en")).map { it.pubdate!! }
        assertEquals(byDate.sortedDescending(), byDate)
        // The sort argument "0" gives newest first. For "1" the lists are compared sorted, which
        // proves only that the same dates come back.
        assertEquals(byDate.sorted(), ok(StockNewsApiCall(ctx, id, "1", "50", "1", "en")).map { it.pubdate!! }.sorted())
        assertTrue(ok(ctx.getCorporateActionsNewsApi(id, "1", "10", "en")).all { it.purpose!!.isNotEmpty() })
    }

    @Test
    fun resultsUpcomingReleasedAndByComparison() = runBlocking {
        val upcoming = ok(upcomingResultApiCall(ctx, "1", "20", "en")).map { it.date!!.substring(0, 10) }
        // substring(0, 10) keeps yyyy-MM-dd, so plain string comparison with
        // LocalDate.now().toString() follows date order. Upcoming dates must be today or later and
        // in ascending order.
        assertTrue(upcoming.isNotEmpty() && upcoming.all { it >= LocalDate.now().toString() } && upcoming == upcoming.sorted())
        assertEquals(12, ok(repo.releasedFetch(ctx, "1", "20", "en")).size)
        val yoy = ok(repo.resultsFetch(ctx, "1", "1", "20", "en"))
        val hoh = ok(repo.resultsFetch(ctx, "2", "1", "20", "en"))
        assertEquals(setOf("YoY"), yoy.map { it.resultType }.toSet())
        // The first argument switches the comparison, so the same security's net sales growth
        // differs between "1" and "2".
        assertNotEquals(yoy.first { it.securityID == "5001" }.netSalesZG, hoh.first { it.securityID == "5001" }.netSalesZG)
        assertEquals(listOf("YoY", "HoH"), ok(getGrowthComparisonApi(ctx, "en")).map { it.label })
    }

    @Test
    fun aCompanysOverviewHoldingsDirectorsAndFunds() = runBlocking {
        val id = "5002"
        assertEquals(listOf("50021"), ok(repo.securityInfoFetch(ctx, id, "en")).listings.map { it.listingID })
        assertEquals("Bhavya Agro Foods Ltd", ok(ctx.getSecurityOverviewApi(id, "en")).name)
        assertEquals(7, ok(repo.returnsFetch(ctx, id, "en")).size)
        assertEquals(4, ok(ShareHoldingPatternApiCall(ctx, id, "en")).displayData.size)
        // The first quarter's end date feeds the holder call.
        val quarter = ok(ctx.getShareHolderDateApi(id, "en"))[0].dateEnd!!
        val holders = ok(ctx.getShareHolderDataApi(id, quarter, "en")).flatMap { it.shareHolderList }
        // The rows flagged isTotal "1" add up to 100 percent, within 0.05 to allow for rounding.
        assertEquals(100.0, holders.filter { it.isTotal == "1" }.sumOf { it.percentage!!.toDouble() }, 0.05)
        val years = ok(getCompanyDirectorYearApi(ctx, id, "en"))
        // The year at index 0 has more directors than the year at index 2.
        assertTrue(ok(repo.companyDirectorFetch(ctx, id, years[0].dateEnd!!, "en")).size >
                ok(repo.companyDirectorFetch(ctx, id, years[2].dateEnd!!, "en")).size)
        // The first ten characters of the first investment date are passed as the month. Fund
        // holdings come back by market value, largest first.
        val month = ok(repo.mfSchemeDateFetch(ctx, id, "en"))[0].investmentDate!!.substring(0, 10)
        val funds = ok(repo.mfSchemeDataFetch(ctx, id, month, "1", "10", "en")).map { it.marketValue!!.toDouble() }
        assertTrue(funds.isNotEmpty() && funds == funds.sortedDescending())
    }

    @Test
    fun statementsFollowTheStatementTypesACompanyFiles() = runBlocking {
        val types = ok(repo.balanceSheetTypeInfoFetch(ctx, "5002", "en")).map { it.id }
        // Security 5002 files statement types 1 and 2.
        assertEquals(listOf("1", "2"), types)
        assertEquals(4, ok(repo.balanceSheetStatementSetFetch(ctx, "5002", "2", "en")).displayData.size)
        // An empty statement set is still a success, with zero rows.
        assertEquals(0, ok(repo.cashFlowStatementFetch(ctx, "5001", "2", "en")).displayData.size)
        val pl = ok(repo.profitLossStatementFetch(ctx, "5001", "1", "en")).displayData
        assertEquals(4, pl.size)
        val bs = ok(repo.balanceSheetStatementSetFetch(ctx, "5001", "1", "en")).displayData[0]
        // In the balance sheet, the total sources of funds equal the total applications.
        assertEquals(bs.totalSourceFundsNf, bs.totalAppNf)
        val halfTypes = ok(getFundaResultTypeApi(ctx, "5001", "6", "en"))
        assertEquals(6, ok(fundaResultApiCall(ctx, "5001", "6", halfTypes[0].id, "en")).displayData.size)
        assertEquals(6, ok(FinancialRatioCatApiCall(ctx, "5001", "en")).size)
        val ratios = ok(financialRatioStatSetApiCall(ctx, "5001", "1", "0", "en"))
        // The ratio periods line up with the profit and loss periods, since the first dateTime is
        // the same in both.
        assertTrue(ratios.success && ratios.data!!.size == 4 && ratios.displayData[0]!!.dateTime == pl[0].dateTime)
        val growthType = ok(GrowthPatternStatementTypeInfoCoroutine(ctx, "5001", "en"))[0].id
        assertEquals(10, ok(getGrowthPatternForSecurityApi(ctx, "5001", growthType, "en")).size)
    }

    @Test
    fun pricesOfARangeAndOfOneDay() = runBlocking {
        val days = ok(getGraphDataApi(ctx, "50061", "2025-01-01", "2025-03-31", "1", "en")).map { it.date!!.substring(0, 10) }
        // ISO date strings compare in date order, so the string range check is a date range check.
        assertTrue(days.size > 50 && days.all { it in "2025-01-01".."2025-03-31" })
        val day = days.last()
        // Splits the yyyy-MM-dd day into year, month and day arguments. The intraday answer holds
        // 76 points, all on that day.
        val points = ok(getGraphDataOneDayApi(ctx, "50061", day.substring(0, 4), day.substring(5, 7), day.substring(8)))
        assertTrue(points.size == 76 && points.all { it.date!!.startsWith(day) })
    }

    @Test
    fun fiiDiiDaysAndProvisionalFlowsBySpan() = runBlocking {
        assertEquals(10, ok(FiiDiiDailyApiCall(ctx, "en")).size)
        assertEquals(12, ok(FiiDiiProvisionalApiCall(ctx, "fii", "M", "en")).size)
        val fii = ok(FiiDiiProvisionalApiCall(ctx, "fii", "D", "en"))
        assertEquals(30, fii.size)
        // FII and DII on the same first day carry different net values.
        assertNotEquals(fii[0].netValue, ok(FiiDiiProvisionalApiCall(ctx, "dii", "D", "en"))[0].netValue)
    }

    @Test
    fun versionAboutFeedbackAndDeviceRegistration() = runBlocking {
        assertEquals("1", ok(checkVersionApi(ctx, "44")).success)
        assertEquals("About us", ok(AboutUsApiCoroutine(ctx, "44")).aboutUsList[0].title)
        // A blank message still yields a SUCCESS result, but its success field is "0".
        assertEquals("0", ok(sendFeedbackApiCall(ctx, "44", "", "", " ")).success)
        assertEquals("1", ok(sendFeedbackApiCall(ctx, "44", "", "", "Works well")).success)
        // nanoTime makes the token new on each run. The first registration adds the device, and
        // the identical second one is reported as already present.
        val token = "token-" + System.nanoTime()
        assertEquals("Device added successfully", ok(addDeviceInfoApi(ctx, "d1", "Android", "Pixel", "15", token, "1.0", "1")).message)
        assertTrue(ok(addDeviceInfoApi(ctx, "d1", "Android", "Pixel", "15", token, "1.0", "1")).message!!.contains("already"))
    }
}
