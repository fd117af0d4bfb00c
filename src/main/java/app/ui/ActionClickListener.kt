/*
 * Routes a click to one of three fixed actions chosen by actionType, casting target to the type
 * that action needs; a target of the wrong type throws ClassCastException.
 */
package app.ui

import android.app.Dialog
import android.view.View
import app.stocks.MoreFragment
import app.stocks.ResultsFragment
import com.dalrotra.smezone.R

class ActionClickListener : View.OnClickListener {
    
    val actionType: Int
    val target: View.OnCreateContextMenuListener
    
    constructor(target: View.OnCreateContextMenuListener, actionType: Int) {
        this.actionType = actionType
        this.target = target
    }
    
    override fun onClick(v: View) {
        // 0 dismisses a Dialog, 1 opens tab 6 of a MoreFragment, and any other value, negative
        // included, switches a ResultsFragment to the HoH period.
        when (actionType) {
            0 -> {
                val t = target as Dialog
                t.dismiss()
            }
            
            1 -> {
                val t = target as MoreFragment
                t.selectedTab = 6
                t.openSelectedScreen()
            }
            
            else -> {
                val t = target as ResultsFragment
                t.binding.idTvPeriod.text = t.getString(R.string.hoh_full)
                t.priceChangePeriodType = "2"
                // Paging restarts at page 1 with 10 items per page before the reload.
                t.page = 1
                t.pageSize = 10
                t.highlightView(t.binding.idTvHoH, true)
                t.highlightView(t.binding.idTvYoy, false)
                t.isLoading = false
                t.isEndReached = false
                t.loadResults(false)
            }
        }
    }
}
