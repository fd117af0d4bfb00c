/*
 * Handles the result of the financial ratio type request for a FinancialsPLFragment by turning the
 * returned statement types into the ratio spinner's entries. On success with data, it shows the
 * ratio card, fills the spinner and attaches a FinancialsPlTypeListener that holds the full
 * response list; with null or empty data it hides the card. Success and failure both dismiss the
 * shared progress dialog, but this callback never opens one.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

class FinancialRatioTypeCallback(
        private val fragment: FinancialsPLFragment
) : Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            // Loading is ignored here, so any progress dialog must already be open from elsewhere.
            ResultStatus.LOADING -> {

            }

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                // Unchecked cast; a null or empty list falls to the else branch, which hides the
                // ratio card.
                val resourceData = result.data as List<OnFundaResultsTypeModel>?
                if (resourceData != null && resourceData.isNotEmpty()) {
                    AppUtils.show(fragment.binding.idCvRatio)

                    val spnTimeDurationList = ArrayList<String>()//Creating an empty arraylist
                    //Adding the entries in the dropdown list
                    for(i in resourceData.indices) {
                        val ratioType: String? = resourceData.get(i).statementType
                        // Entries whose statementType is null or empty get no spinner row.
                        if (ratioType != null && ratioType.isNotEmpty()) {
                            spnTimeDurationList.add(ratioType)
                        }
                    }
                    val arrayAdapter = ArrayAdapter<String>(
                            fragment.requireActivity(),
                            R.layout.spn_view, spnTimeDurationList
                    ) //Setting the ArrayAdapter data on the Spinner
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    fragment.binding.spnRatio.adapter = arrayAdapter
                    fragment.binding.spnRatio.visibility = View.VISIBLE

                    //Setting item selected listener for the spinner
                    fragment.binding.spnRatio.onItemSelectedListener = FinancialsPlTypeListener(fragment, resourceData)
                } else {
                    AppUtils.hide(fragment.binding.idCvRatio)
                }
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.TAG, "getFinancialRatioTypeApi ERROR: " + result.error)

                CommonUtils.dismissProgressDialog()
            }
        }
    }

}
