/*
 * Spinner listener on FinancialsPLFragment that stores the chosen yearly duration and redraws the
 * financials.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.AdapterView

class FinancialsPlYearListener(private val fragment: FinancialsPLFragment):
    AdapterView.OnItemSelectedListener  {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The stored index is the raw position as a string, and populateFinancials reads it from
        // the fragment.
        fragment.selectedIndex = position.toString()
        Log.e(fragment.TAG, "selectedYearlyDuration : ${fragment.selectedIndex}" )
        FinancialsPLFragment.populateFinancials(fragment)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
