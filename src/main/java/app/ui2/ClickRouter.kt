package app.ui2

import android.view.View
import android.widget.TextView
import com.dalrotra.smezone.view.activity.SearchActivity
import app.ads.AdHelper
import app.stocks.OverviewFragment

// Shared click handler; [type] selects which screen [target] is and what the click does.
class ClickRouter(private val type: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Any type other than 0 falls to the fragment branch, so [target] must match
                // [type] or the cast throws ClassCastException.
                val activity = target as SearchActivity
                AdHelper.showInterstitial(activity)
                // Zero resource ids turn off the enter and exit animations for this transition.
                activity.overridePendingTransition(0, 0)
            }

            else -> {
                val fragment = target as OverviewFragment
                with(fragment) {
                    // Selects the two-year range: only idTvTwoYear is set true, fDate is 730 days
                    // back and sDate one day back.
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
                    fDate = OverviewFragment.formatDateForOffset(-730)
                    sDate = OverviewFragment.formatDateForDays(-1)
                    interval = "3"
                    loadGraphData(fDate!!, sDate!!, interval!!)
                }
            }
        }
    }
}
