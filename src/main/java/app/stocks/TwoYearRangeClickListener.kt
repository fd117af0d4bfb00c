package app.stocks

import android.view.View

/**
 * Selects the two-year range: only idTvTwoYear is set true, the range runs from 730 days back to
 * one day back.
 */
class TwoYearRangeClickListener(private val fragment: OverviewFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            period = "2"
            // state
            setButtonState(binding.idTvOneDay, false)
            setButtonState(binding.idTvWeek, false)
            setButtonState(binding.idTvOneMonth, false)
            setButtonState(binding.idTvThreeMonth, false)
            setButtonState(binding.idTvSixMonth, false)
            setButtonState(binding.idTvOneYear, false)
            setButtonState(binding.idTvFiveYear, false)
            setButtonState(binding.idTvTwoYear, true)
            setButtonState(binding.idTvTenYear, false)
            fromDate = OverviewFragment.formatDateForOffset(-730)
            toDate = OverviewFragment.formatDateForDays(-1)
            rangeCode = "3"
            loadGraphData(fromDate!!, toDate!!, rangeCode!!)
        }
    }
}
