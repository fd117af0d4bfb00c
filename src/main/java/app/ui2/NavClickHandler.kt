package app.ui2

import android.view.View
import app.stocks.OverviewFragment
import com.dalrotra.smezone.view.activity.NAVActivity
import app.ads.AdHelper

/**
 * Mode 0 expects a NAVActivity as target, and any other mode expects an OverviewFragment.
 */
class NavClickHandler(
    private val mode: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                AdHelper.showInterstitial(target as NAVActivity)
                return
            }
            else -> {
                // Select the one-year range and reload the graph for it.
                val fragment = target as OverviewFragment
                // Period "2" is the value the NSE tab click checks before reloading the graph with
                // the stored dates.
                fragment.period = "2"
                // Exactly one range button, the one-year button, ends up selected.
                fragment.setButtonState(fragment.binding.idTvOneDay, false)
                fragment.setButtonState(fragment.binding.idTvWeek, false)
                fragment.setButtonState(fragment.binding.idTvOneMonth, false)
                fragment.setButtonState(fragment.binding.idTvThreeMonth, false)
                fragment.setButtonState(fragment.binding.idTvSixMonth, false)
                fragment.setButtonState(fragment.binding.idTvOneYear, true)
                fragment.setButtonState(fragment.binding.idTvFiveYear, false)
                fragment.setButtonState(fragment.binding.idTvTwoYear, false)
                fragment.setButtonState(fragment.binding.idTvTenYear, false)
                // All three values are set before loadGraphData because its !! arguments, and the
                // NSE click's reload, need them non-null.
                fragment.currentDate = OverviewFragment.formatDateForOffset(-365)
                fragment.selectedDate = OverviewFragment.formatDateForDays(-1)
                fragment.unusedText = "2"
                fragment.loadGraphData(
                    fragment.currentDate!!,
                    fragment.selectedDate!!,
                    fragment.unusedText!!,
                )
                return
            }
        }
    }
}
