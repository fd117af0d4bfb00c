/*
 * Stores the chosen year spinner position on FundaRatioFragment as a string and rebuilds its ratio
 * list; clearing the selection does nothing.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.AdapterView

class FundaRatioYearListener(private val owner: FundaRatioFragment):AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        owner.selectedYearPosition = "" + position
        Log.e(owner.TAG, "selectedYearlyDuration : " + owner.selectedYearPosition)
        owner.populateRatioList(owner)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
