/*
 * Shows the growth-comparison fetch result on ReleasedFragment's two toggle labels. On success it
 * hides the server-error view and dismisses the progress dialog. A one-item list sets only
 * idTvYoy, a two-item list sets idTvYoy and idTvHoH, and an empty or longer list leaves both
 * unchanged. On error or exception it logs the message and dismisses the dialog, and it shows the
 * server-error view only when the message contains the timeout string.
 */
package app.dalnezo

import android.util.Log
import android.view.View
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnGrowthComparisonModel
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

/**
 * Because the class implements the function type, onViewCreated can wrap an instance directly in
 * an Observer.
 */
class GrowthComparisonHandler(private val fragment: ReleasedFragment) : (ApiResult<*>) -> Unit {
        override fun invoke(t: ApiResult<*>) {
            when (t.status) {
                ResultStatus.SUCCESS -> {
                    AppUtils.hide(fragment.binding.serverErrorView.idllServerError)
                    CommonUtils.dismissProgressDialog()
                    if (t.data != null) {
                        val list = t.data as List<OnGrowthComparisonModel>
                        if (list.size > 0) {

                            if (list.size == 1) {
                                fragment.binding.idTvYoy.text = list[0].label
                            } else if (list.size == 2) {
                                fragment.binding.idTvYoy.text = list[0].label
                                fragment.binding.idTvHoH.text = list[1].label
                            }

                        }
                    }
                }
                ResultStatus.LOADING -> {}
                ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                    val message = t.message
                    Log.e(fragment.logTag, "getFinancialRatioTypeApi ERROR: $message")
                    CommonUtils.dismissProgressDialog()
                    // Any other error message leaves the error view hidden and both labels as they
                    // were.
                    if (message.contains(fragment.getString(R.string.timeOutException))) {
                        fragment.binding.serverErrorView.idllServerError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
