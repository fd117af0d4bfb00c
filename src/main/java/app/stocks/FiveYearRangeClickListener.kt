/*
 * Records the five-year choice on OverviewFragment's shared state (period, button states, date
 * window, range code), then has the fragment load the graph from those fields.
 */
package app.stocks

import android.view.View

/**
 * Selects the five-year range and reloads the graph; -1825 is 5 × 365 days, so leap days are not
 * counted.
 */
class FiveYearRangeClickListener(val fragment: OverviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // fromDate, toDate and rangeCode are set before loadGraphData, which reads them back with
        // !!; one button's state is true.
        fragment.period = "2"; with(fragment.binding) { fragment.setButtonState(idTvOneDay, false); fragment.setButtonState(idTvWeek, false); fragment.setButtonState(idTvOneMonth, false); fragment.setButtonState(idTvThreeMonth, false); fragment.setButtonState(idTvSixMonth, false); fragment.setButtonState(idTvOneYear, false); fragment.setButtonState(idTvTwoYear, false); fragment.setButtonState(idTvFiveYear, true); fragment.setButtonState(idTvTenYear, false); fragment.fromDate = OverviewFragment.formatDateForOffset(-1825); fragment.toDate = OverviewFragment.formatDateForDays(-1); fragment.rangeCode = "3"; fragment.loadGraphData(fragment.fromDate!!, fragment.toDate!!, fragment.rangeCode!!) }
    }
}
