/*
 * Applies the financial ratio response to FundaRatioFragment as a callback over ApiResult states.
 * A success copies displayData into fragment.dataModels, resets selectedYearPosition and asks the
 * fragment to populate the ratio list. It then fills the year spinner from the same dataModels
 * field and attaches a FundaRatioYearListener built on the fragment. A null payload, an empty list
 * and a failed request all end with the no-data view shown. Only the null payload and the failure
 * also pass idllInfo to AppUtils.hide.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFundaRatioModel
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

/**
 * Handles the financial ratio result for FundaRatioFragment.
 */
class FundaRatioHandler(private val fragment: FundaRatioFragment) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.LOADING -> {
                val message = fragment.getString(R.string.please_wait)
                CommonUtils.showProgressDialog(fragment.requireActivity(), message)
            }
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                val d = result.data as OnFundaRatioModel?
                if (d != null) {
                    fragment.dataModels = d.displayData
                    // Set to the string "0" before populateRatioList runs, so any read of it
                    // during that call sees the first year rather than a value left from an
                    // earlier response.
                    fragment.selectedYearPosition = "0"
                    Log.e(fragment.TAG, "ResultData : ${Gson().toJson(fragment.dataModels)}")
                    // Every later !! on dataModels relies on this check having passed, and the
                    // field is read again from the fragment each time.
                    if (fragment.dataModels != null && fragment.dataModels!!.size > 0) {
                        fragment.populateRatioList(fragment)
                        if (fragment.dataModels == null || fragment.dataModels!!.size == 0) {
                            AppUtils.hide(fragment.binding.idCvYearDuration)
                        }
                        fragment.binding.idCvYearDuration.visibility = View.VISIBLE

                        val listArray: ArrayList<String> = ArrayList()
                        for (i in 0 until fragment.dataModels!!.size) {
                            // A null element or a null dateTime becomes the text "null" instead of
                            // being skipped, so the spinner has exactly dataModels.size entries;
                            // with three models, position 2 is model 2.
                            listArray.add(fragment.dataModels!!.get(i)?.dateTime.toString())
                        }

                        val adapter = ArrayAdapter(fragment.requireActivity(), R.layout.spn_view, listArray)
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding.spnYearDuration.adapter = adapter
                        fragment.binding.spnYearDuration.visibility = View.VISIBLE

                        fragment.binding.spnYearDuration.onItemSelectedListener = FundaRatioYearListener(fragment)
                        fragment.binding.idllInfo.visibility = View.VISIBLE
                        AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    }
                } else {
                    // A null payload ends in the same view state as a failed request: info goes to
                    // AppUtils.hide and the no-data view is shown.
                    AppUtils.hide(fragment.binding.idllInfo)
                    fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                }
            }
            // The year card and spinner are not touched here, so they keep whatever a previous
            // success set.
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.TAG, "getFinancialRatioStatSetApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idllInfo)
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }
        }
    }
}
