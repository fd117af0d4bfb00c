/*
 * Handles a click by mode: 0 shows an interstitial for a FeedbackActivity target, and any other
 * value switches a ReleasedFragment target to data type "2" and reloads it.
 */
package app.ui2

import android.view.View
import app.dalnezo.ReleasedFragment
import com.dalrotra.smezone.R
import com.dalrotra.smezone.view.activity.FeedbackActivity
import app.ads.AdHelper

class ClickHandler(
    private val mode: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                AdHelper.showInterstitial(target as FeedbackActivity)
                return
            }
            else -> {
                val fragment = target as ReleasedFragment
                fragment.binding.secondText.setText(fragment.getString(R.string.hoh_full))
                fragment.dataType = "2"
                // Paging restarts at page 1 with 10 items, and the loading and last-page flags are
                // cleared before loadData, so the new data type is fetched from its start.
                fragment.page = 1
                fragment.pageSize = 10
                fragment.setToggleStyle(fragment.binding.idTvHoH, true)
                fragment.setToggleStyle(fragment.binding.idTvYoy, false)
                fragment.isLoading = false
                fragment.isLastPage = false
                fragment.adapter?.period = fragment.dataType
                fragment.loadData(false)
                return
            }
        }
    }
}
