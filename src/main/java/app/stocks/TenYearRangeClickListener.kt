/*
 * Handles a click on the ten-year button. It marks only that button as selected, stores a range
 * ending yesterday with range code "3" in the fragment and charts it.
 */
package app.stocks

import android.view.View

/**
 * Selects the ten-year range and reloads the graph.
 */
class TenYearRangeClickListener(
    val frag: OverviewFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        frag.period = "2"
        with(frag.binding) {
            frag.setButtonState(idTvOneDay, false)
            frag.setButtonState(idTvWeek, false)
            frag.setButtonState(idTvOneMonth, false)
            frag.setButtonState(idTvThreeMonth, false)
            frag.setButtonState(idTvSixMonth, false)
            frag.setButtonState(idTvOneYear, false)
            frag.setButtonState(idTvFiveYear, false)
            frag.setButtonState(idTvTwoYear, false)
            frag.setButtonState(idTvTenYear, true)
            // -3650 counts plain days back from today, and these three fields stay set so an
            // exchange switch can reload the same range.
            frag.fromDate = OverviewFragment.formatDateForOffset(-3650)
            frag.toDate = OverviewFragment.formatDateForDays(-1)
            frag.rangeCode = "3"
            frag.loadGraphData(frag.fromDate!!, frag.toDate!!, frag.rangeCode!!)
        }
    }
}
