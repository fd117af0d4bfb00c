/*
 * Handles the result of the financial statement request for a FinancialsPLFragment. Loading opens
 * the shared progress dialog, and success, error and exception all close it. On success the
 * display data is stored on the fragment, the statement is drawn through populateFinancials, and
 * the year spinner is filled with one date label per entry, with a FinancialsPlYearListener
 * attached. Null or empty data, errors and exceptions all end with the info section hidden or left
 * unshown and the no-data view visible.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.OnFinancialsPLModel
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

class FinancialStatSetCallback (
        private val fragment: FinancialsPLFragment
) : Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                val resource = result.data
                if (resource != null) {
                    // The fragment keeps the list; resetting selectedIndex to "0" makes the first
                    // entry the current one for each new response.
                    fragment.financialsList = (resource as OnFinancialsPLModel).getDisplayData()
                    fragment.selectedIndex = "0"
                    Log.e(fragment.TAG, "ResultData : " + Gson().toJson(fragment.financialsList))

                    // isNullOrEmpty already covers a zero size; an empty list only shows the
                    // no-data view and leaves the spinner untouched.
                    if (fragment.financialsList.isNullOrEmpty() || fragment.financialsList!!.size <= 0) {
                        AppUtils.show(fragment.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        // The statement is drawn before the spinner exists, using the stored list
                        // and selectedIndex.
                        FinancialsPLFragment.populateFinancials(fragment)

                        if (fragment.financialsList == null || fragment.financialsList!!.size == 0) {
                            AppUtils.hide(fragment.binding.idCvYearDuration)
                        }

                        AppUtils.show(fragment.binding.idCvYearDuration)

                        val spnTimeDurationList = ArrayList<String>()//Creating an empty arraylist
                        // Labels follow list order, so spinner position i names financialsList[i];
                        // three entries give positions 0 to 2.
                        for(i in 0..(fragment.financialsList!!.size - 1)) {
                            spnTimeDurationList.add(fragment.financialsList!![i].getDateTime().toString())
                        }
                        val arrayAdapter = ArrayAdapter<String>(
                                fragment.requireActivity(),
                                R.layout.spn_view, spnTimeDurationList
                        ) //Setting the ArrayAdapter data on the Spinner
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding.spnYearDuration.adapter = arrayAdapter
                        fragment.binding.spnYearDuration.visibility = View.VISIBLE

                        fragment.binding.spnYearDuration.onItemSelectedListener = FinancialsPlYearListener(fragment)

                        AppUtils.show(fragment.binding.idllInfo)
                        AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
                    }
                } else {
                    AppUtils.hide(fragment.binding.idllInfo)
                    AppUtils.show(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }

            // Unlike the ratio type callback, this one opens the progress dialog itself, with the
            // please_wait text.
            ResultStatus.LOADING -> {
                val msg = fragment.getString(R.string.please_wait)
                CommonUtils.showProgressDialog(fragment.requireActivity(), msg)
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.TAG, "getFinancialRatioStatSetApi ERROR: " + result.error)

                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idllInfo)
                AppUtils.show(fragment.binding.idNoDataExist.idllNoDataExist)
            }
        }
    }

}
