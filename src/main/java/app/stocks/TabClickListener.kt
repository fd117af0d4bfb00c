package app.stocks

import android.view.View
import androidx.fragment.app.Fragment
import com.dalrotra.smezone.R

/**
 * Index 0 requires a MoreFragment, and any other index a ResultsFragment; a mismatched fragment
 * throws ClassCastException.
 */
class TabClickListener (private val index: Int,private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(index){
            0 -> {
                val more = fragment as MoreFragment
                more.selectedTab = 4
                more.requireActivity()
                more.openSelectedScreen()
            }

            else -> {
                val more = fragment as ResultsFragment
                more.binding.idTvSelectedPeriod.text = more.getString(R.string.yoy_full)
                more.priceChangePeriodType = "1"

                // Paging restarts at page 1 with both flags cleared before the reload.
                more.page = 1
                more.pageSize = 10
                more.binding.idTvYoy.also {
                    more.highlightView(it, true)
                }
                more.binding.idTvHoH.also {
                    more.highlightView(it, false)
                }
                more.isLoading = false
                more.isEndReached = false
                more.loadResults(false)
            }


        }

    }

}
