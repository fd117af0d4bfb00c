/*
 * Switches an OverviewFragment's graph to the week range by setting period, highlighting only
 * idTvWeek among the nine range buttons, computing from and to dates, storing the range code and
 * reloading the graph. The clicked view is not used.
 */
package app.stocks

import android.view.View

class WeekRangeClickListener(
    private val fragment: OverviewFragment
) : View.OnClickListener {

    override fun onClick(v: View) = with(fragment) {
        period = "2"
        setButtonState(binding.idTvOneDay, false)
        setButtonState(binding.idTvWeek, true)
        setButtonState(binding.idTvOneMonth, false)
        setButtonState(binding.idTvThreeMonth, false)
        setButtonState(binding.idTvSixMonth, false)
        setButtonState(binding.idTvOneYear, false)
        setButtonState(binding.idTvFiveYear, false)
        setButtonState(binding.idTvTwoYear, false)
        setButtonState(binding.idTvTenYear, false)
        // Period "2" pairs with range code "1". fromDate uses offset -7 and toDate uses -1
        // before the graph reloads.
        fromDate = OverviewFragment.formatDateForOffset(-7)
        toDate = OverviewFragment.formatDateForDays(-1)
        rangeCode = "1"
        // The !! operators are needed because the mutable nullable properties cannot be
        // smart-cast, even though they were assigned just above.
        loadGraphData(fromDate!!, toDate!!, rangeCode!!)
    }
}
