/*
 * Checks StockDetailsViewModel's fundamentals calls for security "5003": result types and result
 * sets for each duration, ratio categories, ratio types and ratio stats, and the three statement
 * sets. Each call's value is read through answer. Later calls reuse ids taken from earlier
 * answers, so the order of calls inside each test matters.
 */
package app.stock.fetch

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22 to J25: results, ratios, growth pattern and the three financial statements of one stock. */
@RunWith(RobolectricTestRunner::class)
class FundamentalsViewModelTest : FetchTestBase() {

    private val viewModel = StockDetailsViewModel()

    @Test
    fun resultsAndRatiosFollowTheChosenTypeAndDuration() {
        // The first result type's id feeds both result-set calls below, so an empty list here
        // makes first() throw before any size check runs.
        val types = answer(viewModel.getFundaResultTypeApi(context, "5003", "12", "en"))
        // Duration "5" has no result types, so its list is empty.
        assertTrue(answer(viewModel.getFundaResultTypeApi(context, "5003", "5", "en")).isEmpty())
        val annual = answer(viewModel.getFundamentalResultTypeApi(context, "5003", "12", types.first().id))
        val quarterly = answer(viewModel.getFundamentalResultTypeApi(context, "5003", "3", types.first().id))
        assertEquals(4, annual!!.displayData.size)
        assertEquals(6, quarterly!!.displayData.size)

        assertEquals(6, answer(viewModel.fetchFinancialRatioCategories(context, "5003", "en")).size)
        val ratioTypes = answer(viewModel.fetchFinancialRatioTypes(context, "5003", "en"))
        // Ratio types must give the same ids, in the same order, as the result types.
        assertEquals(types.map { it.id }, ratioTypes.map { it.id })
        assertEquals(4, answer(viewModel.fetchFinancialRatioStats(context, "5003", "1", "1", "en"))!!.displayData.size)
    }

    @Test
    fun statementsComeForTheChosenStatementType() {
        val types = answer(viewModel.getFinancialsBSData(context, "5003"))
        // The profit and loss types must match the balance sheet types id for id, so one typeId
        // works for all three statements.
        assertEquals(types.map { it.id }, answer(viewModel.getFinancialsPL(context, "5003")).map { it.id })
        val typeId = types.first().id
        assertEquals(4, answer(viewModel.getBalanceSheetStatementSet(context, "5003", typeId)).displayData.size)
        assertEquals(4, answer(viewModel.getProfitLossStatementSet(context, "5003", typeId, "en")).displayData.size)
        assertEquals(4, answer(viewModel.cashFlow(context, "5003", typeId, "en")).displayData.size)
    }
}
