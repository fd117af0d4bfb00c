/*
 * Turns each ApiResult from the share holding pattern request into screen state for a
 * ShareHoldingPatternFragment. On success it stores the model's displayData in
 * fragment.holdingPatterns, fills the pattern view and builds a year spinner from each entry's
 * dateEnd. On error or exception it logs the message and shows the no-data view. The spinner gets
 * a ShareHoldingPatternYearListener, so later date picks are handled by that listener.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import app.repository.ApiResult
import app.ui.CommonUtils
import app.repository.ResultStatus
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnShareHoldingPatternModel
import kotlin.jvm.internal.Lambda

/**
 * Handles ApiResult by its ResultStatus.
 */
class HoldingPatternResultHandler(
    private val fragment: ShareHoldingPatternFragment
) : Lambda<Unit>(1), Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            // loaded
            ResultStatus.SUCCESS -> {
                // Dismisses the dialog shown while loading on every loaded result, including null
                // or empty data.
                CommonUtils.dismissProgressDialog()
                // Null data goes to the outer else branch, which hides idllInfo and shows the
                // no-data view.
                val model = result.data as OnShareHoldingPatternModel?
                if (model != null) {
                    // toMutableList makes a new list, so later edits to fragment.holdingPatterns
                    // leave model.displayData unchanged.
                    fragment.holdingPatterns = model.displayData.toMutableList()
                    val logTag = fragment.logTag
                    val json = Gson().toJson(fragment.holdingPatterns)
                    Log.e(logTag, "ResultData : $json")
                    if (fragment.holdingPatterns != null && fragment.holdingPatterns!!.isNotEmpty()) {
                        fragment.populateHoldingPattern()
                        if (fragment.holdingPatterns == null || fragment.holdingPatterns!!.size == 0) {
                            AppUtils.hide(fragment.binding.idCvYearDuration)
                        }
                        fragment.binding.idCvYearDuration.visibility = View.VISIBLE
                        // Builds one spinner label per pattern in list order, so spinner position
                        // i matches holdingPatterns[i]. For example, three entries give three
                        // dateEnd strings at positions 0, 1 and 2.
                        val dateList = ArrayList<String>()
                        val size = fragment.holdingPatterns!!.size
                        for (i in 0 until size) {
                            dateList.add(fragment.holdingPatterns!![i].dateEnd.toString())
                        }
                        val adapter = ArrayAdapter(
                            fragment.requireActivity(),
                            R.layout.spn_view,
                            dateList
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding.spnYearDuration.setAdapter(adapter)
                        fragment.binding.spnYearDuration.visibility = View.VISIBLE
                        fragment.binding.spnYearDuration.setOnItemSelectedListener(
                            ShareHoldingPatternYearListener(fragment)
                        )
                        fragment.binding.idllInfo.visibility = View.VISIBLE
                        AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        // An empty displayData list hides idTvTime and shows the no-data view, but
                        // leaves idllInfo visible or hidden as it already was.
                        AppUtils.hide(fragment.binding.idTvTime)
                        fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    }
                } else {
                    AppUtils.hide(fragment.binding.idllInfo)
                    fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                }
            }
            // loading
            ResultStatus.LOADING -> {
                val waitMsg = fragment.getString(R.string.please_wait)
                // Each loading update shows the dialog. Only a later success, error or exception
                // dismisses it.
                CommonUtils.showProgressDialog(fragment.requireActivity(), waitMsg)
            }
            // failed
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                // Both failure states end in the same screen state as a null model: dialog
                // dismissed, info view hidden, no-data view shown.
                val logTag = fragment.logTag
                val message = result.message
                Log.e(logTag, "getFinancialRatioStatSetApi ERROR: $message")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idllInfo)
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }
        }
    }
}
