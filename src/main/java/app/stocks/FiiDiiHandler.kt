/*
 * Turns each ApiResult state into view changes on the owning FiiDiiFragment. The class implements
 * the function type (ApiResult<*>) -> Unit, so an instance can be passed wherever such a callback
 * is expected, and invoke runs for each result passed to it. LOADING opens the shared progress
 * dialog, and the SUCCESS, ERROR and EXCEPTION branches close it. A success stores the list in
 * fragment.fiiDiiList and builds the RecyclerView from that field. A failure shows the no-data
 * view, and swaps to the server error view only for timeouts.
 */
package app.stocks

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.FiiDiiResModel
import app.adapter.FiiDiiAdapter
import app.ui.CommonUtils
import app.repository.ApiResult
import app.repository.ResultStatus

/**
 * Handles the FII/DII API result for FiiDiiFragment.
 */
class FiiDiiHandler(private val fragment: FiiDiiFragment) : (ApiResult<*>) -> Unit {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.LOADING -> {
                val msg = fragment.getString(R.string.please_wait)
                CommonUtils.showProgressDialog(fragment.requireActivity(), msg)
            }
            ResultStatus.SUCCESS -> {
                // hide server error view
                AppUtils.hide(fragment.binding.serverErrorView.idllServerError)
                CommonUtils.dismissProgressDialog()

                // A null payload skips the stored list and only shows the no-data view in the
                // outer else.
                val data = result.data as List<FiiDiiResModel>?
                if (data != null) {
                    // An empty list is still stored and replaces earlier rows in the field, but
                    // the RecyclerView adapter is left as it was.
                    fragment.fiiDiiList = data
                    Log.e(fragment.logTag, "ResultData : ${Gson().toJson(fragment.fiiDiiList)}")

                    if (fragment.fiiDiiList != null && fragment.fiiDiiList!!.size > 0) {
                        // A new layout manager and adapter are attached for each non-empty
                        // response, so repeated results rebuild the list instead of updating it.
                        fragment.binding.idRvFiiDii.layoutManager = LinearLayoutManager(fragment.requireActivity())
                        Log.e(fragment.logTag, "generatedData : ${Gson().toJson(fragment.fiiDiiList)}")
                        val fiiReportAdapter = FiiDiiAdapter(fragment.requireActivity(), fragment.fiiDiiList)
                        fragment.binding.idRvFiiDii.adapter = fiiReportAdapter
                        fragment.binding.idRvFiiDii.visibility = View.VISIBLE
                        AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
                        AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    }
                } else {
                    fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                }
            }
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.logTag, "getFinancialRatioStatSetApi ERROR: ${result.message}")
                // Closes the dialog opened by the LOADING branch before any views are changed.
                CommonUtils.dismissProgressDialog()
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                // Case-sensitive substring match against the timeout string resource, and a null
                // message never matches. Only a timeout shows the server error view, and then
                // AppUtils.hide is applied to the no-data view.
                if (result.message?.contains(fragment.getString(R.string.timeOutException), ignoreCase = false) == true) {
                    fragment.binding.serverErrorView.idllServerError.visibility = View.VISIBLE
                    AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }
        }
    }
}
