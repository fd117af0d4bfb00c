/*
 * Checks StockDetailsViewModel's durations, its stock lists by period, gainers and losers, and its
 * search, each read through answer. Paging is checked by joining two pages and testing the order
 * across both. So the sort must hold across the page boundary, not only inside one page.
 */
package app.stock.fetch

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J8 and J9: periods, the three stock lists and the search. */
@RunWith(RobolectricTestRunner::class)
class StockListsViewModelTest : FetchTestBase() {

    private val viewModel = StockDetailsViewModel()

    @Test
    fun periodsAndStockListsArePagedAndSortedAsAsked() {
        val periods = answer(viewModel.getDurations(context))
        assertEquals("1", periods.first().id)
        // Asking twice must give the same period ids in the same order.
        assertEquals(periods.map { it.id }, answer(viewModel.getDurations(context)).map { it.id })

        val firstPage = answer(viewModel.fetchStocksByPeriod(context, "1", "1", "10"))
        val secondPage = answer(viewModel.fetchStocksByPeriod(context, "1", "2", "10"))
        assertEquals(10, firstPage.size)
        val all = firstPage + secondPage
        // Market cap must fall across the joined first and second pages, so the server's sort
        // spans pages.
        assertEquals(all.sortedByDescending { it.marketCap!!.toDouble() }.map { it.securityID }, all.map { it.securityID })

        val gainers = answer(viewModel.getGainersStocks(context, "3", "1", "10")).map { it.rate!!.toDouble() }
        // Gainers are all positive and fall from the largest rate. Losers, below, are all negative
        // and rise from the most negative.
        assertTrue(gainers.all { it > 0 } && gainers == gainers.sortedDescending())
        val losers = answer(viewModel.getLosersStocks(context, "3", "1", "10")).map { it.rate!!.toDouble() }
        assertTrue(losers.all { it < 0 } && losers == losers.sorted())
    }

    @Test
    fun searchFindsTheTypedTextAndNoTextListsEveryStock() {
        val found = answer(viewModel.searchData(context, "steel", "1", "10", "en"))
        assertEquals(listOf("Kaveri Steel Tubes Ltd"), found.map { it.name })
        // A null search text applies no filter, so the page fills to its full size of ten.
        assertEquals(10, answer(viewModel.searchData(context, null, "1", "10", "en")).size)
    }
}
