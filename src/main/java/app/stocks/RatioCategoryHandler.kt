/*
 * Loads ratio category names into FundaRatioFragment's category spinner and then chains to
 * fragment.fetchRatioTypes. That call is made after a success with categories, after an empty or
 * null list, and after an error or exception alike. LOADING opens the progress dialog, but no
 * branch in this handler dismisses it. Category selection is handled by a CategorySpinnerListener
 * given the fragment and the received list.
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
import com.dalrotra.smezone.responseBean.OnFundaRatioCatModel

/**
 * Handles the ratio category list result for FundaRatioFragment.
 */
class RatioCategoryHandler(private val fragment: FundaRatioFragment) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.LOADING -> {
                val message = fragment.getString(R.string.please_wait)
                CommonUtils.showProgressDialog(fragment.requireActivity(), message)
            }
            ResultStatus.SUCCESS -> {
                val array = result.data as List<OnFundaRatioCatModel>?
                if (array != null && array.size > 0) {
                    fragment.binding.idCvRatioCat.visibility = View.VISIBLE
                    val listArray: ArrayList<String> = ArrayList()
                    for (i in array.indices) {
                        // A null name becomes an empty string and is then skipped, so it adds no
                        // spinner item.
                        val typeName: String = array[i].name ?: ""
                        if (typeName.isNotEmpty()) {
                            listArray.add(typeName)
                        }
                    }
                    val adapter = ArrayAdapter(fragment.requireActivity(), R.layout.spn_view, listArray)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    fragment.binding.spnRatioCat.adapter = adapter
                    fragment.binding.spnRatioCat.visibility = View.VISIBLE

                    fragment.binding.spnRatioCat.onItemSelectedListener = CategorySpinnerListener(fragment, array)
                } else {
                    AppUtils.hide(fragment.binding.idCvRatioCat)
                }
                // runs whether or not categories were returned
                fragment.fetchRatioTypes(fragment)
            }
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.TAG, "getFinancialRatioTypeApi ERROR: ${result.message}")
                // A failure neither hides the category card nor closes the dialog; it only logs
                // and moves on to the ratio type request.
                fragment.fetchRatioTypes(fragment)
            }
        }
    }
}
