/*
 * Fills FundaRatioFragment's ratio spinner with results statement types and hands selections to a
 * FundaRatioTypeListener given the fragment and the received list. LOADING does nothing, while
 * success and failure dismiss the progress dialog, so this handler dismisses a dialog it did not
 * open. A null or empty list passes idCvRatio to AppUtils.hide.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

/**
 * Handles the results statement type list for FundaRatioFragment.
 */
class ResultsTypeHandler(private val fragment: FundaRatioFragment) : (ApiResult<*>) -> Unit {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.LOADING -> {
            }
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                val array = result.data as List<OnFundaResultsTypeModel>?
                if (array != null && array.size > 0) {
                    fragment.binding.idCvRatio.visibility = View.VISIBLE
                    val listArray: ArrayList<String> = ArrayList()

                    for (i in 0 until array.size) {
                        val typeName: String? = array.get(i).statementType
                        // isNullOrEmpty lets the compiler treat typeName as a non-null String for
                        // add, and drops null and empty types.
                        if (!typeName.isNullOrEmpty()) {
                            listArray.add(typeName)
                        }
                    }
                    val adapter = ArrayAdapter(fragment.requireActivity(), R.layout.spn_view, listArray)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    fragment.binding.spnRatio.adapter = adapter
                    fragment.binding.spnRatio.visibility = View.VISIBLE

                    fragment.binding.spnRatio.onItemSelectedListener = FundaRatioTypeListener(fragment, array)
                } else {
                    AppUtils.hide(fragment.binding.idCvRatio)
                }
            }
            // A failure leaves idCvRatio and the spinner as an earlier success set them.
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.TAG, "getFinancialRatioTypeApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
            }
        }
    }
}
