package app.ui2

import android.view.View
import com.dalrotra.smezone.view.activity.NAVActivity
import app.ads.AdHelper

/**
 * Mode 0 expects a NAVActivity as target; the overview's one-year range is
 * app.stocks.OneYearRangeClickListener.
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
        }
    }
}
