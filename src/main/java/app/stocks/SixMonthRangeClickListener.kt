/*
 * Resets all nine range buttons so that only the six-month one is active. It then recomputes
 * fromDate and toDate and reloads the overview chart through loadGraphData with the new range.
 */
package app.stocks

import android.view.View

/**
 * This follows the same steps as the one-month listener, but marks the six-month button, uses
 * offset -180, and sets rangeCode to "2" instead of "1".
 */
class SixMonthRangeClickListener(private val fragment: OverviewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // period stays "2", the same value the one-month listener sets.
        fragment.period = "2"
        fragment.setButtonState(fragment.binding.idTvOneDay, false)
        fragment.setButtonState(fragment.binding.idTvWeek, false)
        fragment.setButtonState(fragment.binding.idTvOneMonth, false)
        fragment.setButtonState(fragment.binding.idTvThreeMonth, false)
        fragment.setButtonState(fragment.binding.idTvSixMonth, true)
        fragment.setButtonState(fragment.binding.idTvOneYear, false)
        fragment.setButtonState(fragment.binding.idTvFiveYear, false)
        fragment.setButtonState(fragment.binding.idTvTwoYear, false)
        fragment.setButtonState(fragment.binding.idTvTenYear, false)
        fragment.fromDate = OverviewFragment.formatDateForOffset(-180)
        fragment.toDate = OverviewFragment.formatDateForDays(-1)
        // rangeCode is written to the fragment field first, because the call below reads it back
        // from that field.
        fragment.rangeCode = "2"
        fragment.loadGraphData(fragment.fromDate!!, fragment.toDate!!, fragment.rangeCode!!)
    }
}
