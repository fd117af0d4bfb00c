/*
 * Handles a tap on the BSE tab of OverviewFragment: it relabels the exchange, tints BSE on and NSE
 * off, switches owner.stockId to owner.bseId, then reloads the chart for the current period.
 */
package app.stocks

import android.util.Log
import android.view.View
import com.dalrotra.smezone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BsePanelClickListener(private val owner: OverviewFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        Log.e(owner.logTag, "data : " + owner.bseId + " toDate : " + owner.nseId + " ")
        owner.binding.idTvExchangeName.text = owner.getString(R.string.bse)
        owner.setTabTint(owner.binding.idTvBSE, true)
        owner.setTabTint(owner.binding.idTvNSE, false)
        owner.stockId = owner.bseId
        // Period "1" launches the intraday job on the IO dispatcher, and "2" requires fromDate,
        // toDate and rangeCode to be set or the !! throws. Any other period reloads nothing.
        if (owner.period == "1") {
            CoroutineScope(Dispatchers.IO).launch(block = GraphIntraDayCoroutine(owner))
        } else if (owner.period == "2") {
            owner.loadGraphData(owner.fromDate!!, owner.toDate!!, owner.rangeCode!!)
        }
    }
}
