/*
 * Checks StockDetailsViewModel's per-stock tabs for security "5003": shareholding quarters and
 * holders, MF scheme months and holdings, insider trades, and bulk and block deals. The second
 * test reads the whole status sequence of one call through statuses, not only its data. This shows
 * how a non-2xx answer ends.
 */
package app.stock.fetch

import app.repository.ResultStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26 to J30: shareholders, MF holdings, insider trades and deals of one stock. */
@RunWith(RobolectricTestRunner::class)
class StockTabsViewModelTest : FetchTestBase() {

    private val viewModel = StockDetailsViewModel()

    @Test
    fun holdersAndDealsBelongToTheStockAndDateAsked() {
        val quarters = answer(viewModel.getShareHolderDates(context, "5003"))
        val holders = answer(viewModel.getShareHolderData(context, "5003", quarters.first().dateEnd))
        // Holder rows may carry no security id. Those that do carry one must name the security
        // asked for.
        assertTrue(holders.flatMap { it.shareHolderList }.all { it.securityID == null || it.securityID == "5003" })
        assertTrue(holders.isNotEmpty())

        val months = answer(viewModel.fetchMfSchemeForDate(context, "5003", "en"))
        // The first ten characters of the investment date are the date part that the holdings call
        // takes. A month without data, "1999-01-31", gives an empty list.
        val date = months.first().investmentDate!!.substring(0, 10)
        assertTrue(answer(viewModel.fetchMfSchemeForData(context, "5003", date, "1", "10", "en")).isNotEmpty())
        assertTrue(answer(viewModel.fetchMfSchemeForData(context, "5003", "1999-01-31", "1", "10", "en")).isEmpty())

        val all = answer(viewModel.getAllInsiderDeals(context, "1", "500")).map { it.id }
        val own = answer(viewModel.insiderDealsForSecurity(context, "5003", "1", "500", "en")).map { it.id }
        // A page size of 500 takes the whole list. The stock's own trades must be a strict subset
        // of all trades.
        assertTrue(all.containsAll(own) && own.size < all.size)
        assertTrue(answer(viewModel.getBulkDealData(context, "5003", "1", "10", "en")).all { it.dealTypeName == "Bulk" })
        assertTrue(answer(viewModel.getBlockDealData(context, "5003", "1", "10", "en")).all { it.dealTypeName == "Block" })
    }

    @Test
    fun anAnswerThatIsNot2xxEndsInError() {
        // The server answers 404 for a security it does not know.
        val seen = statuses(viewModel.cashFlow(context, "404", "1", "en"))
        assertEquals(ResultStatus.LOADING, seen.first().status)
        assertEquals(ResultStatus.ERROR, seen.last().status)
        // The failed call ends with no data after its first LOADING status.
        assertEquals(null, seen.last().data)
    }
}
