/*
 * Drives the balance-sheet view of FinancialsBsFragment from one ApiResult. LOADING shows a
 * please-wait dialog, and ERROR or EXCEPTION dismiss it, hide the info panel and show the no-data
 * view. SUCCESS dismisses the dialog, stores the display rows and a reset selection on the
 * fragment and, if there are rows, shows them and fills a year spinner with one entry per row.
 * Later year choices go to the FinancialsBsYearListener attached here.
 */
package app.stocks

import android.util.Log
import android.view.View
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFinancialsBSModel
import android.widget.ArrayAdapter
import java.util.ArrayList

class FinancialsResultObserver(private val owner: FinancialsBsFragment):(ApiResult<*>) -> Unit{
    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                (result.result?.let {
                    // The cast assumes a SUCCESS payload is an OnFinancialsBSModel; any other
                    // non-null type throws ClassCastException.
                    owner.financialsList = (result.result as OnFinancialsBSModel).getDisplayData()
                    // The selection is stored as a string index and reset to the first row on
                    // every new result.
                    owner.selectedIndex = "0"
                    Log.e(owner.logTag, "ResultData : " + Gson().toJson(owner.financialsList))
                    if (owner.financialsList?.isNotEmpty() == true) {
                        // The rows are shown before the spinner is built, and the spinner follows
                        // financialsList order, so entry i labels row i.
                        FinancialsBsFragment.showFinancials(owner)
                        if (owner.financialsList.isNullOrEmpty()) {
                            AppUtils.hide(owner.binding.idCvYearDuration)
                        }
                        owner.binding.idCvYearDuration.visibility = View.VISIBLE
                        val listYears = ArrayList<String?>()
                        // Each row gives one label from getDateTime(); three rows give three
                        // spinner entries, in row order.
                        for (i in (owner.financialsList?.indices!!)) {
                            listYears.add(owner.financialsList!![i].getDateTime().toString())
                        }
                        val yearlyDurationAdapter = ArrayAdapter(
                            owner.requireActivity(),
                            R.layout.spn_view, listYears
                        )
                        yearlyDurationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        owner.binding.spnYearDuration.adapter = yearlyDurationAdapter
                        owner.binding.spnYearDuration.visibility = View.VISIBLE
                        owner.binding.spnYearDuration.onItemSelectedListener =
                            FinancialsBsYearListener(owner)
                        owner.binding.idllInfo.visibility = View.VISIBLE
                        AppUtils.hide(owner.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        // A non-null but empty list only shows the no-data view; the info panel's
                        // visibility is left as it was.
                        owner.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    }
                } ?: run {
                    // A SUCCESS with a null payload hides the info panel and shows the no-data
                    // view.
                    AppUtils.hide(owner.binding.idllInfo)
                    owner.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                })
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(owner.logTag, "getFinancialRatioStatSetApi ERROR: " + result.message)
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(owner.binding.idllInfo)
                owner.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }

            // Shows the dialog that the SUCCESS, ERROR and EXCEPTION branches dismiss; any other
            // status leaves the UI untouched.
            ResultStatus.LOADING -> {
                val message = owner.getString(R.string.please_wait)
                CommonUtils.showProgressDialog(owner.requireActivity(), message)
            }
            else -> {}
        }
    }
}
