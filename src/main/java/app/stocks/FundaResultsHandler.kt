/*
 * Turns each fundamental-results API status into screen state for a FundaResultsFragment: loading
 * shows a progress dialog, success stores the result list on the fragment and fills a year
 * spinner, and a null, empty or failed result shows the no-data view instead. As a Function1 it
 * can be passed wherever an (ApiResult<*>) -> Unit callback is expected. It keeps no state of its
 * own and writes straight into the fragment's fundaResults, selectedIndex and binding views.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFundaResultsModel
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

class FundaResultsHandler(
    private val fragment: FundaResultsFragment
) : Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {

            ResultStatus.LOADING -> {
                val messageText = fragment.getString(R.string.please_wait)
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so results must only arrive while it is.
                CommonUtils.showProgressDialog(fragment.requireActivity(), messageText)
            }

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                // The cast is checked, so non-null data of any other type throws
                // ClassCastException here rather than reaching the no-data branch.
                val data = result.data as OnFundaResultsModel?

                if (data != null) {
                    // Both fields are written before showFundaResults runs, so each new success
                    // replaces the previous list and resets the selection.
                    fragment.fundaResults = data.displayData
                    fragment.selectedIndex = "0"

                    val resultData = "ResultData : ${Gson().toJson(fragment.fundaResults)}"
                    Log.e(fragment.logTag, resultData)

                    if (fragment.fundaResults != null && fragment.fundaResults!!.isNotEmpty()) {
                        AppUtils.hide(fragment.binding.idllResultDataView)
                        fragment.binding.idllInfo.visibility = View.VISIBLE
                        fragment.binding.idRvFundaRatio.visibility = View.VISIBLE
                        AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)

                        FundaResultsFragment.showFundaResults(fragment)

                        if (fragment.fundaResults == null || fragment.fundaResults!!.isEmpty()) {
                            AppUtils.hide(fragment.binding.idCvYearDuration)
                        }

                        fragment.binding.idCvYearDuration.visibility = View.VISIBLE
                        // One label per result in list order, so spinner position i stands for
                        // fundaResults[i]; with two results the spinner shows positions 0 and 1.
                        val years = fragment.fundaResults!!.mapIndexed { index, _ ->
                            fragment.fundaResults!![index].dateTime.toString()
                        }

                        val adapter = ArrayAdapter(
                            fragment.requireActivity(),
                            R.layout.spn_view,
                            years
                        )
                        // The closed spinner draws rows with spn_view, while the opened list uses
                        // the platform dropdown row.
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding.spnYearDuration.adapter = adapter
                        fragment.binding.spnYearDuration.visibility = View.VISIBLE
                        // FundaResultsYearListener takes only the fragment, not the years list.
                        fragment.binding.spnYearDuration
                            .onItemSelectedListener =
                            FundaResultsYearListener(fragment)

                    } else {
                        // Only the empty-list case also hides idTvTime; the null-data and error
                        // branches leave it as it was.
                        AppUtils.hide(fragment.binding.idllResultDataView)
                        AppUtils.hide(fragment.binding.idTvTime)
                        AppUtils.hide(fragment.binding.idCvYearDuration)
                        AppUtils.hide(fragment.binding.idllInfo)
                        fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    }

                } else {
                    // A null payload gets the same hiding as the error branch below, but nothing
                    // is logged.
                    AppUtils.hide(fragment.binding.idllResultDataView)
                    AppUtils.hide(fragment.binding.idCvYearDuration)
                    AppUtils.hide(fragment.binding.idllInfo)
                    fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                }
            }

            // error states
            else -> {
                // Reached for every status other than LOADING and SUCCESS, and it also dismisses
                // the dialog shown on LOADING.
                Log.e(fragment.logTag, "getFundaResultApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idllResultDataView)
                AppUtils.hide(fragment.binding.idCvYearDuration)
                AppUtils.hide(fragment.binding.idllInfo)
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }
        }
    }
}
