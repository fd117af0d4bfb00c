package app.stocks

import android.util.Log
import android.view.View
import com.dalrotra.smezone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Selects the NSE tab and copies nseId into stockId, then reloads only for period "1" or "2".
 * Other periods update the tint and header without fetching.
 */
class NsePanelClickListener(private val fragment: OverviewFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        Log.e(
            fragment.logTag,
            "data : ${fragment.bseId} toDate : ${fragment.nseId} ",
        )
        fragment.setTabTint(fragment.binding.idTvNSE, true)
        fragment.setTabTint(fragment.binding.idTvBSE, false)
        fragment.stockId = fragment.nseId
        fragment.binding.idTvExchangeName.text = fragment.getString(R.string.nse)
        if (fragment.period == "1") {
            CoroutineScope(Dispatchers.IO).launch(block = GraphIntraDayCoroutine(fragment))
            return
        }
        if (fragment.period == "2") {
            // The !! calls throw unless fromDate, toDate and rangeCode were set
            // first, as every range click does.
            fragment.loadGraphData(
                fragment.fromDate!!,
                fragment.toDate!!,
                fragment.rangeCode!!,
            )
            return
        }
        return
    }
}
