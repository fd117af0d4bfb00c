/*
 * Fills the ratio-type spinner from the financial-ratio type result. Its invoke method takes one
 * ApiResult, so it can be passed wherever a function of that result is expected. On success with
 * data it shows the ratio card, lists each non-empty statementType in the spinner, and hands the
 * full list to FundaGrowthTypeListener for selection. A null or empty result hides the card, and
 * an error is only logged. It writes straight into the views of the FundaGrowthFragment it holds,
 * so that fragment's binding must be ready before a result arrives.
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
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel

class FinancialRatioTypeHandler(
    private val fragment: FundaGrowthFragment
) : (ApiResult<List<OnFundaResultsTypeModel>>) -> Unit {

    override fun invoke(response: ApiResult<List<OnFundaResultsTypeModel>>) {

        when (response.status) {

            // No dialog is shown for this call. Success and error still dismiss any open one.
            ResultStatus.LOADING -> {
            }

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                response.data?.let { dataList ->

                    if (dataList.isNotEmpty()) {

                        // Show ratio card only when data exists
                        fragment.binding.idCvRatio.visibility = View.VISIBLE

                        // Entries with a null or empty statementType are left out of the spinner.
                        val types = ArrayList<String>()

                        for (i in dataList.indices) {
                            val type = dataList[i].statementType
                            if (!type.isNullOrEmpty()) {
                                types.add(type)
                            }
                        }

                        val aa = ArrayAdapter(
                            fragment.requireActivity(),
                            R.layout.spn_view,
                            types
                        )
                        // The closed spinner uses spn_view, while the open list uses the platform
                        // dropdown item layout.
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                        fragment.binding.spnRatio.adapter = aa
                        fragment.binding.spnRatio.visibility = View.VISIBLE

                        fragment.binding.spnRatio.onItemSelectedListener =
                            FundaGrowthTypeListener(fragment, dataList)

                    } else {
                        // No data → hide entire ratio card
                        AppUtils.hide(fragment.binding.idCvRatio)
                    }

                } ?: run {
                    // Null data → hide entire ratio card
                    AppUtils.hide(fragment.binding.idCvRatio)
                }
            }

            else -> {
                // On error the card's visibility is left as it was.
                Log.e(
                    fragment.logTag,
                    "getFinancialRatioTypeApi ERROR: ${response.message}"
                )

                CommonUtils.dismissProgressDialog()
            }
        }
    }
}
