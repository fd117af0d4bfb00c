/*
 * Switches the overview chart to the one-month range. It marks only the one-month button as
 * active, sets period "2" and rangeCode "1", and reloads graph data for the dates given by
 * formatDateForOffset(-30) and formatDateForDays(-1).
 */
package app.stocks

import android.view.View

class OneMonthRangeClickListener(private val fragment: OverviewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.period = "2"
        fragment.setButtonState(fragment.binding.idTvOneDay, false)
        fragment.setButtonState(fragment.binding.idTvWeek, false)
        fragment.setButtonState(fragment.binding.idTvOneMonth, true)
        fragment.setButtonState(fragment.binding.idTvThreeMonth, false)
        fragment.setButtonState(fragment.binding.idTvSixMonth, false)
        fragment.setButtonState(fragment.binding.idTvOneYear, false)
        fragment.setButtonState(fragment.binding.idTvFiveYear, false)
        fragment.setButtonState(fragment.binding.idTvTwoYear, false)
        fragment.setButtonState(fragment.binding.idTvTenYear, false)
        fragment.fromDate = OverviewFragment.formatDateForOffset(-30)
        fragment.toDate = OverviewFragment.formatDateForDays(-1)
        fragment.rangeCode = "1"
        // fromDate, toDate and rangeCode are all assigned just above, so loadGraphData gets the
        // values from this click.
        fragment.loadGraphData(fragment.fromDate!!, fragment.toDate!!, fragment.rangeCode!!)
    }
}
