/*
 * Click handler shared by two screens and chosen by index. Index 0 opens tab 4 of a MoreFragment.
 * Any other index resets a ResultsFragment to the yoy_full period and reloads its results from the
 * first page.
 */
package app.stocks

import android.view.View
import androidx.fragment.app.Fragment
import com.dalrotra.smezone.R

class TabClickListener (private val index: Int,private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(index){
            0 -> {
                // The cast throws ClassCastException if the fragment given with index 0 is not a
                // MoreFragment.
                val more = fragment as MoreFragment
                more.selectedTab = 4
                more.requireActivity()
                more.openSelectedScreen()
            }

            else -> {
                val results = fragment as ResultsFragment
                results.binding.idTvSelectedPeriod.text = results.getString(R.string.yoy_full)
                results.priceChangePeriodType = "1"

                // Paging state and the loading flags are reset before loadResults(false), so the
                // reload starts at page 1 with 10 rows per page.
                results.page = 1
                results.pageSize = 10
                results.binding.idTvYoy.also {
                    results.highlightView(it, true)
                }
                results.binding.idTvHoH.also {
                    results.highlightView(it, false)
                }
                results.isLoading = false
                results.isEndReached = false
                results.loadResults(false)
            }


        }

    }

}
