/*
 * Turns the statement-type ApiResult for FundaResultsFragment into a duration spinner. LOADING
 * shows a please-wait dialog, and ERROR or EXCEPTION dismiss it, hide the duration card and show
 * the no-data view. SUCCESS with a non-empty list shows the card and fills the spinner from each
 * item's statement type. The FundaDurationSelectListener attached at the end receives the full
 * item list and handles later selections.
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
import java.util.ArrayList

class FundaResultTypeObserver(private val owner: FundaResultsFragment):(ApiResult<*>) -> Unit{
    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                (result.result?.let {
                    // The cast is unchecked for elements, so a list of another type fails only
                    // when getStatementType() is called on an item.
                    val values = result.result as List<OnFundaResultsTypeModel>?
                    if (values != null && values.isNotEmpty()) {
                        owner.binding.idCvDuration.visibility = View.VISIBLE
                        AppUtils.hide(owner.binding.idNoDataExist.idllNoDataExist)
                        val listYears = ArrayList<String>()
                        // Null or empty statement types are skipped, so the spinner can hold fewer
                        // entries than values. For types "A", "" and "B", the spinner shows A and
                        // B at positions 0 and 1 while values has three items.
                        for (i in values.indices) {
                            val duration = values[i].getStatementType()
                            if (duration != null && duration.isNotEmpty()) {
                                listYears.add(duration)
                            }
                        }
                        val yearlyDurationAdapter = ArrayAdapter(
                            owner.requireActivity(),
                            R.layout.spn_view, listYears
                        )
                        yearlyDurationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        owner.binding.spnDuration.adapter = yearlyDurationAdapter
                        owner.binding.spnDuration.visibility = View.VISIBLE
                        owner.binding.spnDuration.onItemSelectedListener =
                            FundaDurationSelectListener(owner,values)
                        // let is inline, so this return leaves invoke itself and the empty-list
                        // handling below does not run.
                        return
                    }
                    // Reached only when the list is empty.
                    AppUtils.hide(owner.binding.idCvDuration)
                    owner.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    return
                }  ?: kotlin.run {
                    // A null payload gets the same hidden card and no-data view as an empty list.
                    AppUtils.hide(owner.binding.idCvDuration)
                    owner.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                })
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(owner.logTag, "getFundaResultTypeApi ERROR: " + result.message)
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(owner.binding.idCvDuration)
                owner.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }

            ResultStatus.LOADING -> {
                val message = owner.getString(R.string.please_wait)
                CommonUtils.showProgressDialog(owner.requireActivity(), message)
            }
            else -> {}
        }
    }
}
