/*
 * Fills MfHoldingFragment's holding date spinner from a list of OnMfHoldingDateModel and hands
 * selections to MfDateSelectListener. LOADING does nothing here, yet both the success and the
 * failure branches dismiss the progress dialog, so this handler closes a dialog it does not open.
 * Only models with a display date reach the spinner and the listener, which keeps spinner
 * positions and list indexes aligned.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnMfHoldingDateModel

/**
 * Handles the holding date list result for MfHoldingFragment.
 */
class MfHoldingDateHandler(private val fragment: MfHoldingFragment) : (ApiResult<*>) -> Unit {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.LOADING -> {
            }
            ResultStatus.SUCCESS -> {
                // hide loading indicators
                CommonUtils.dismissProgressDialog()

                val arrayList: ArrayList<String> = ArrayList<String>()
                val raw: List<OnMfHoldingDateModel>? = result.data as List<OnMfHoldingDateModel>?

                if (raw != null && raw.size > 0) {
                    // A list whose dates are all null or empty still shows this card, with a
                    // spinner of no items.
                    fragment.binding.idCvRatio.visibility = View.VISIBLE
                    AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)

                    // Only non-null, non-empty display dates become spinner items, and the listener
                    // below gets the same entries.
                    for (j in 0 until raw.size) {
                        // Elements are typed non-null, so only displayDate is checked for null
                        // here.
                        val displayDate: String? = raw.get(j).displayDate
                        if (displayDate != null && displayDate.length > 0) {
                            arrayList.add(displayDate)
                        }
                    }
                    val adapter = ArrayAdapter(fragment.requireActivity(), R.layout.spn_view, arrayList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    fragment.binding.spnRatio.adapter = adapter
                    fragment.binding.spnRatio.visibility = View.VISIBLE

                    // isNullOrEmpty applies the loop's null and length test; for dates ["Mar",
                    // null, "", "Jun"] both sides hold two entries, so position 1 is the "Jun"
                    // model.
                    fragment.binding.spnRatio.onItemSelectedListener = MfDateSelectListener(fragment, raw.filter { !it.displayDate.isNullOrEmpty() })
                } else {
                    // A null or empty list leaves the same views as a failed request: idCvRatio
                    // goes to AppUtils.hide and the no-data view is shown.
                    AppUtils.hide(fragment.binding.idCvRatio)
                    fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                }
            }
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.logTag, "getFinancialRatioTypeApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idCvRatio)
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }
        }
    }
}
