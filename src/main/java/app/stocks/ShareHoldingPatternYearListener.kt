/*
 * Spinner callback that stores the chosen position on the fragment as selectedDuration and redraws
 * the holding rows; onNothingSelected leaves the previous selection in place.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.AdapterView

class ShareHoldingPatternYearListener(private val fragment: ShareHoldingPatternFragment) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.selectedDuration = position.toString()

        Log.e(fragment.logTag, "selectedYearlyDuration : ${fragment.selectedDuration}")
        fragment.populateHoldingPattern()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
