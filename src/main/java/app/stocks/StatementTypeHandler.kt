/*
 * Fills the statement-type spinner of a FinancialsBsFragment from a successful list of
 * OnFundaResultsTypeModel, or hides the spinner's card when the list is null or empty. Loading is
 * ignored, and any other status is logged and dismisses the progress dialog.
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

class StatementTypeHandler(
    private val fragment: FinancialsBsFragment
) : Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                // The cast is unchecked, so a wrong element type fails only when statementType is
                // read below.
                val data = result.data as List<OnFundaResultsTypeModel>?

                if (data != null && data.isNotEmpty()) {
                    fragment.binding.idCvRatio.visibility = View.VISIBLE

                    // Null and empty types are dropped, so spinner position i matches data[i] only
                    // while every entry has a non-empty statementType; with types A, empty and B,
                    // position 1 shows B while data[1] is the empty one.
                    val statementList = data.mapNotNull {
                        it.statementType?.takeIf(String::isNotEmpty)
                    }

                    fragment.binding.spnRatio.adapter = ArrayAdapter(
                        fragment.requireActivity(),
                        R.layout.spn_view,
                        statementList
                    ).also {
                        it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }

                    fragment.binding.spnRatio.visibility = View.VISIBLE

                    // FinancialsBsTypeListener receives the unfiltered data list, not statementList.
                    fragment.binding.spnRatio.onItemSelectedListener =
                        FinancialsBsTypeListener(fragment, data)
                } else AppUtils.hide(fragment.binding.idCvRatio)
            }

            ResultStatus.LOADING -> {}

            // error states
            else -> {
                Log.e(fragment.logTag, "getFinancialRatioTypeApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
            }
        }
    }
}
