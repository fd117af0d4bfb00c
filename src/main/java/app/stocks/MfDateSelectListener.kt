/*
 * Handles a date picked from the holdings date spinner. It converts that entry's investmentDate to
 * yyyy-MM-dd and stores it in the fragment's selectedDate. It then calls loadHoldings as a fresh
 * load rather than a load-more.
 */
package app.stocks

import android.view.View
import android.widget.AdapterView
import app.ui.CommonUtils
import com.dalrotra.smezone.responseBean.OnMfHoldingDateModel

class MfDateSelectListener(
    private val fragment: MfHoldingFragment,
    private val holdingDates: List<OnMfHoldingDateModel>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // position indexes holdingDates directly, so the spinner items must match this list in
        // order and count.
        val selectedModel = holdingDates[position]

        val apiDate = selectedModel.investmentDate.toString().trim()

        val inputFormat = "yy-MM-dd'T'HH:mm:ss"
        val outputFormat = "yyyy-MM-dd"

        val finalDate = CommonUtils.convertDateFormat(
            apiDate,
            inputFormat,
            outputFormat
        )

        // toString turns a null result from the converter into the text "null".
        fragment.selectedDate = finalDate.toString()

        // false marks a fresh load, so loadHoldings' offline path leaves page and isLoading
        // unchanged.
        fragment.loadHoldings(false)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
