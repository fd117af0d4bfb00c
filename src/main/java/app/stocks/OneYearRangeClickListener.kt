/*
 * Handles a click on the one-year button. It marks only that button as selected, stores a range
 * ending yesterday in the fragment's shared fields and charts the range through loadGraphData.
 */
package app.stocks

import android.view.View

/**
 * Selects the one-year range and reloads the graph for it.
 */
class OneYearRangeClickListener(private val fragment: OverviewFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Period "2" lets a later NSE or BSE switch reload this same range from fromDate, toDate
        // and rangeCode.
        fragment.period = "2"
        fragment.setButtonState(fragment.binding.idTvOneDay, false)
        fragment.setButtonState(fragment.binding.idTvWeek, false)
        fragment.setButtonState(fragment.binding.idTvOneMonth, false)
        fragment.setButtonState(fragment.binding.idTvThreeMonth, false)
        fragment.setButtonState(fragment.binding.idTvSixMonth, false)
        fragment.setButtonState(fragment.binding.idTvOneYear, true)
        fragment.setButtonState(fragment.binding.idTvFiveYear, false)
        fragment.setButtonState(fragment.binding.idTvTwoYear, false)
        fragment.setButtonState(fragment.binding.idTvTenYear, false)
        // The offsets -365 and -1 give a window from 365 days back to yesterday, with both ends as
        // yyyy-MM-dd.
        fragment.fromDate = OverviewFragment.formatDateForOffset(-365)
        fragment.toDate = OverviewFragment.formatDateForDays(-1)
        fragment.rangeCode = "2"
        fragment.loadGraphData(
            fragment.fromDate!!,
            fragment.toDate!!,
            fragment.rangeCode!!,
        )
    }
}
