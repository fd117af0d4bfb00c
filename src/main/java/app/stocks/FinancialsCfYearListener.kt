/*
 * Spinner listener that stores the chosen position, as text, in the fragment's selectedIndex and
 * then has it rebind cash-flow data.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.AdapterView

class FinancialsCfYearListener(private val fragment: FinancialsCfFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 becomes "0", so the index is stored, not the item's text.
        val selectedValue = position.toString()
        fragment.selectedIndex = selectedValue
        Log.e(fragment.logTag, "selectedYearlyDuration : " + fragment.selectedIndex)
        fragment.bindCashFlow(fragment)
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
