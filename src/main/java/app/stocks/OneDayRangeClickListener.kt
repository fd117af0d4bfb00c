/*
 * Switches OverviewFragment to the one-day range when tapped. It sets period to "1", marks only
 * the one-day button as active, and sets fromDate and toDate with an offset of zero. It then
 * launches the intraday chart job on the IO dispatcher.
 */
package app.stocks

import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OneDayRangeClickListener(private val owner: OverviewFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        // BsePanelClickListener checks for period "1" to refetch the day's prices.
        owner.period = "1"
        // Every range button is set on each tap, so only one-day stays active whatever was chosen
        // before.
        owner.setButtonState(owner.binding.idTvOneDay, true)
        owner.setButtonState(owner.binding.idTvWeek, false)
        owner.setButtonState(owner.binding.idTvOneMonth, false)
        owner.setButtonState(owner.binding.idTvThreeMonth, false)
        owner.setButtonState(owner.binding.idTvSixMonth, false)
        owner.setButtonState(owner.binding.idTvOneYear, false)
        owner.setButtonState(owner.binding.idTvFiveYear, false)
        owner.setButtonState(owner.binding.idTvTwoYear, false)
        owner.setButtonState(owner.binding.idTvTenYear, false)
        owner.fromDate = OverviewFragment.formatDateForOffset(0)
        owner.toDate = OverviewFragment.formatDateForDays(0)
        Log.e(owner.logTag, "fromDate : " + owner.fromDate + " toDate : " + owner.toDate + " ")
        CoroutineScope(Dispatchers.IO).launch(block = GraphIntraDayCoroutine(owner))
    }
}
