/*
 * Checks StockDetailsViewModel's market-wide lists, each read through answer: paged insider and
 * bulk deals, growth comparison labels, released and SME results, and daily FII/DII figures. Most
 * paging calls take the page and the page size as strings.
 */
package app.stock.fetch

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10 to J17: market insider trades and bulk deals, released and SME results, FII/DII days. */
@RunWith(RobolectricTestRunner::class)
class NewsDashboardViewModelTest : FetchTestBase() {

    private val viewModel = StockDetailsViewModel()

    @Test
    fun dealsAndResultsArriveOnePageAtATime() {
        assertEquals(3, answer(viewModel.getAllInsiderDeals(context, "1", "3")).size)
        val bulk = answer(viewModel.getAllBulkDeals(context, "2", "4"))
        // Page 2 with a page size of 4 may be short but not empty, and every row must be a bulk
        // deal.
        assertTrue(bulk.size in 1..4 && bulk.all { it.dealTypeName == "Bulk" })

        assertEquals(listOf("YoY", "HoH"), answer(viewModel.growthComparisonFetch(context, "en")).map { it.label })
        val released = answer(viewModel.releasedFetch(context, "1", "10", "en"))
        // Released results must already come newest first, so sorting them again leaves the id
        // order unchanged.
        assertEquals(released.sortedByDescending { it.date }.map { it.id }, released.map { it.id })
        // Here the first string picks the result type: "2" gives only HoH rows and "1" gives only
        // YoY rows.
        assertTrue(answer(viewModel.getSmeResults(context, "2", "1", "10")).all { it.resultType == "HoH" })
        assertTrue(answer(viewModel.getSmeResults(context, "1", "1", "10")).all { it.resultType == "YoY" })
    }

    @Test
    fun fiiDiiDaysComeNewestFirst() {
        val days = answer(viewModel.fetchFiiDiiDaily(context, "en")).map { it.date!! }
        assertTrue(days.isNotEmpty())
        assertEquals(days.sortedDescending(), days)
    }
}
