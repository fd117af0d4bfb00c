package app.stocks

import android.view.View
import android.widget.AdapterView

/** The results' period spinner: a position picks that entry of fundaResults, which is then shown. */
class FundaResultsYearListener(private val fragment: FundaResultsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.selectedIndex = "" + position
        FundaResultsFragment.showFundaResults(fragment)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
