/*
 * Handles the result of the cash-flow statement-type request for FinancialsCfFragment; it is a
 * function object, so it can be passed wherever an (ApiResult<*>) -> Unit callback is expected. On
 * SUCCESS with a non-empty list, it shows the ratio card and fills the spinner with the non-empty
 * statementType labels. It also attaches a FinancialsCfTypeListener. An empty or null list sends
 * the card to AppUtils.hide, and ERROR or EXCEPTION only logs and dismisses the dialog.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import app.ui.CommonUtils
import app.repository.ApiResult
import app.repository.ResultStatus

class FinancialsCfTypeHandler(private val fragment: FinancialsCfFragment) : (ApiResult<*>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(apiResult: ApiResult<*>) {
        when (apiResult.status) {

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                // The unchecked cast only asserts a List; element types are not checked until
                // mapNotNull reads statementType, and null data falls through to the else branch.
                val ratioTypes = apiResult.data as List<OnFundaResultsTypeModel>?
                if (ratioTypes != null && ratioTypes.isNotEmpty()) {
                    ratioTypes.let {
                        fragment.binding.idCvRatio.visibility = View.VISIBLE
                        // Only non-null, non-empty labels become spinner entries, e.g.
                        // statementType values "A", "" and null give ["A"].
                        val spnList = it.mapNotNull { fundaResults ->
                            if (fundaResults.statementType?.isNotEmpty() == true) {
                                fundaResults.statementType
                            } else null
                        }

                        val resultTypeAdapter = ArrayAdapter(
                            fragment.requireActivity(), R.layout.spn_view, spnList
                        )
                        resultTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding.spnRatio.adapter = resultTypeAdapter
                        fragment.binding.spnRatio.visibility = View.VISIBLE

                        // FinancialsCfTypeListener receives the full response list, including entries
                        // that have no label.
                        fragment.binding.spnRatio.onItemSelectedListener =
                            FinancialsCfTypeListener(fragment, it)
                    }
                } else {
                    AppUtils.hide(fragment.binding.idCvRatio)
                }
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.logTag, "getFinancialRatioTypeApi ERROR: ${apiResult.message}")
                CommonUtils.dismissProgressDialog()
            }
        }

    }

}
