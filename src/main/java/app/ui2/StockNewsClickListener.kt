package app.ui2

import android.view.View
import app.ads.AdHelper
import app.stocks.OverviewFragment
import com.dalrotra.smezone.view.activity.StockNewsWebDetailsActivity

/**
 * kind picks the behaviour: 0 needs target to be a StockNewsWebDetailsActivity, any other value an
 * OverviewFragment; a mismatched target throws ClassCastException on click.
 */
class StockNewsClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // In the other branch, -1825 is 5 × 365 days, so leap days are not counted.
            0 -> { val activity = target as StockNewsWebDetailsActivity; AdHelper.showInterstitial(activity) }
            // Selects the five-year range and reloads the graph
            else -> { val fragment = target as OverviewFragment; fragment.period = "2"; with(fragment.binding) { fragment.setButtonState(idTvOneDay, false); fragment.setButtonState(idTvWeek, false); fragment.setButtonState(idTvOneMonth, false); fragment.setButtonState(idTvThreeMonth, false); fragment.setButtonState(idTvSixMonth, false); fragment.setButtonState(idTvOneYear, false); fragment.setButtonState(idTvFiveYear, true); fragment.setButtonState(idTvTenYear, false); fragment.currentDate = OverviewFragment.formatDateForOffset(-1825); fragment.selectedDate = OverviewFragment.formatDateForDays(-1); fragment.unusedText = "3"; fragment.loadGraphData(fragment.currentDate!!, fragment.selectedDate!!, fragment.unusedText!!) } }
        }
    }
}
