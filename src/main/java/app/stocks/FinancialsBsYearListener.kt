package app.stocks

import android.util.Log
import android.view.View
import android.widget.AdapterView

class FinancialsBsYearListener(private val owner: FinancialsBsFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner position is stored as a string index, then the balance sheet is rebuilt
        // from it.
        owner.selectedIndex = position.toString()
        Log.e(owner.logTag, "selectedYearlyDuration : ${owner.selectedIndex}")
        FinancialsBsFragment.showFinancials(owner)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
