/*
 * Reacts to spinner picks for FundaRatioFragment. The picked item's ID is stored as text in the
 * fragment's selectedRatio, then fetchFilteredRatios is called with the fragment itself.
 */
package app.stocks

import android.view.View
import android.widget.AdapterView
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel

class FundaRatioTypeListener(
    val outer: FundaRatioFragment,
    val fundaTypes: List<OnFundaResultsTypeModel>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        // position indexes fundaTypes directly, so the list must match the spinner's item order.
        outer.selectedRatio = "${fundaTypes[position].getID()}"
        outer.fetchFilteredRatios(outer)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }
}
