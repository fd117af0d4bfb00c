package app.ui2

import android.view.View
import app.ads.AdHelper
import com.dalrotra.smezone.view.activity.TopPerformingActivity

/**
 * kind 0 needs target to be a TopPerformingActivity; the overview's ten-year range is
 * app.stocks.TenYearRangeClickListener.
 */
class TopPerformingClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as TopPerformingActivity
                AdHelper.showInterstitial(activity)
            }
        }
    }
}
