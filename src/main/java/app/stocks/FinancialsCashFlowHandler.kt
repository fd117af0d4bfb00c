/*
 * Applies the cash-flow API result to FinancialsCfFragment. Loading shows a progress dialog, and
 * errors show the no-data view. On success, the OnFinancialsCFModel is turned by getDisplayData
 * into fragment.cashFlowItems and selectedIndex is reset. When items exist, bindCashFlow runs and
 * the year spinner is filled with each item's dateTime. FinancialsCfYearListener is then attached
 * and works on the cashFlowItems and selectedIndex shared on the fragment.
 */
package app.stocks

import android.util.Log
import android.widget.ArrayAdapter
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFinancialsCFModel
import app.ui.CommonUtils
import app.repository.ApiResult
import app.repository.ResultStatus

internal class FinancialsCashFlowHandler(private val fragment: FinancialsCfFragment) :
    (ApiResult<*>) -> Unit {

    override operator fun invoke(it: ApiResult<*>) {
        when (it.status) {
            // The dialog shown here is dismissed by the error and success branches below.
            ResultStatus.LOADING -> {
                CommonUtils.showProgressDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.please_wait)
                )
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.logTag, "getFinancialRatioStatSetApi ERROR: ${it.message}")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idllInfo)
                AppUtils.show(fragment.binding.idNoDataExist.idllNoDataExist)
            }

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                if (it.data != null) {
                    fragment.cashFlowItems =
                        (it.data as OnFinancialsCFModel).getDisplayData()
                    // Reset to "0" each time new data arrives, before bindCashFlow runs and the
                    // year listener is attached.
                    fragment.selectedIndex = "0"
                    Log.e(
                        fragment.logTag,
                        "ResultData : " + Gson().toJson(fragment.cashFlowItems)
                    )
                    if (fragment.cashFlowItems != null && fragment.cashFlowItems!!.size > 0) {
                        fragment.bindCashFlow(fragment)
                        if (fragment.cashFlowItems == null || fragment.cashFlowItems!!.size == 0) {
                            AppUtils.hide(fragment.binding.idCvYearDuration)
                        }
                        AppUtils.show(fragment.binding.idCvYearDuration)
                        val durations: MutableList<String> = ArrayList()
                        // Adds one label per item in list order, so spinner position i matches
                        // cashFlowItems[i]. For example, three items give three entries, and a
                        // null dateTime appears as the text "null".
                        for (i in fragment.cashFlowItems!!.indices) {
                            durations.add(fragment.cashFlowItems!![i].dateTime.toString())
                        }
                        val adapter = ArrayAdapter(
                            fragment.requireActivity(),
                            R.layout.spn_view,
                            durations
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding.spnYearDuration.adapter = adapter
                        AppUtils.show(fragment.binding.spnYearDuration)
                        // The listener is attached only after the adapter holds the labels for the
                        // newly loaded cashFlowItems.
                        fragment.binding.spnYearDuration.onItemSelectedListener =
                            FinancialsCfYearListener(fragment)
                        AppUtils.show(fragment.binding.idllInfo)
                        AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        // An empty list shows the no-data view without hiding idllInfo, which
                        // stays as an earlier call left it.
                        AppUtils.show(fragment.binding.idNoDataExist.idllNoDataExist)
                    }
                } else {
                    // A null payload gets the same views as an error: the info area is hidden and
                    // the no-data view is shown.
                    AppUtils.hide(fragment.binding.idllInfo)
                    AppUtils.show(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }
        }
    }
}
