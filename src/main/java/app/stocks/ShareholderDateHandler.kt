/*
 * Fills the shareholding date spinner from a successful list of OnShareHolderDateModel, or hides
 * its card when the list is null or empty, while errors are only logged. Each usable dateEndName
 * becomes a spinner label, and ShareHolderDateSelectListener gets the matching models so that a
 * selected position can be traced back to its model.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnShareHolderDateModel
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

class ShareholderDateHandler(
    private val fragment: ShareHoldingFragment
) : Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {

            // No progress dialog is shown here, yet the success and error branches still dismiss
            // one.
            ResultStatus.LOADING -> {}

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                // The cast is unchecked, so the element type is not verified here; a wrong element
                // type throws ClassCastException only when dateEndName is read below.
                val dateList =
                    result.data as List<OnShareHolderDateModel>?

                if (dateList != null && dateList.isNotEmpty()) {
                    // The card is shown even when every dateEndName is null or empty, which leaves
                    // the spinner with no entries.
                    fragment.binding.idCvDate.visibility = View.VISIBLE

                    // Null or empty dateEndName values are dropped.
                    val dateData = dateList.mapNotNull {
                        // For three models named "X", null and "", the spinner gets one label and
                        // the listener gets one model, both at position 0.
                        it.dateEndName?.takeIf(String::isNotEmpty)
                    }

                    fragment.binding.spnDate.adapter = ArrayAdapter(
                        fragment.requireActivity(),
                        R.layout.spn_view,
                        dateData
                    ).also {
                        it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }

                    fragment.binding.spnDate.visibility = View.VISIBLE

                    // The listener receives the dates shown in the spinner, in the same order.
                    fragment.binding.spnDate
                        .onItemSelectedListener =
                        ShareHolderDateSelectListener(fragment, dateList.filter { !it.dateEndName.isNullOrEmpty() })
                } else AppUtils.hide(fragment.binding.idCvDate)
            }

            // error states
            else -> {
                Log.e(fragment.logTag, "getFinancialRatioTypeApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
            }
        }
    }
}
