package app.ui2

import android.view.View
import app.ads.AdHelper
import com.dalrotra.smezone.view.activity.StockNewsWebDetailsActivity

/**
 * kind 0 needs target to be a StockNewsWebDetailsActivity; the overview's five-year range is
 * app.stocks.FiveYearRangeClickListener.
 */
class StockNewsClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { val activity = target as StockNewsWebDetailsActivity; AdHelper.showInterstitial(activity) }
        }
    }
}
