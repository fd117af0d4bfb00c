package app.ui2

import android.view.View
import android.widget.TextView
import com.dalrotra.smezone.view.activity.SearchActivity
import app.ads.AdHelper

// Shared click handler; type 0 expects a SearchActivity [target]. The overview's two-year range is
// app.stocks.TwoYearRangeClickListener.
class ClickRouter(private val type: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = target as SearchActivity
                AdHelper.showInterstitial(activity)
                // Zero resource ids turn off the enter and exit animations for this transition.
                activity.overridePendingTransition(0, 0)
            }

        }
    }
}
