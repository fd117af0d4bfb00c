/*
 * Handles the security-info API result for an OverviewFragment by writing into that fragment's
 * fields and views. LOADING shows a progress dialog, and SUCCESS, ERROR and EXCEPTION each dismiss
 * it, with ERROR and EXCEPTION only logging the message. On success, the listings decide the NSE
 * and BSE ids, which of them becomes stockId and whether the exchange switch is shown. It then
 * sets today's date range and starts the intraday graph load on an IO coroutine.
 */
package app.stocks

import android.util.Log
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.OnSecurityInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Because this class implements a function type, an instance can be passed directly wherever an
 * (ApiResult<*>) -> Unit callback is expected.
 */
class SecurityInfoHandler(private val fragment: OverviewFragment) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.LOADING -> CommonUtils.showProgressDialog(fragment.requireActivity(), fragment.getString(R.string.please_wait))
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                // A null payload or an empty listing list ends the success path with only the
                // dialog dismissed, so no ids or dates are set and no graph load starts.
                val response = result.data as OnSecurityInfoModel?
                response?.let {
                    if (!response.listings.isNullOrEmpty()) {
                        // Exchange names are compared case-insensitively with the NSE and BSE
                        // string resources. Other exchanges are skipped, and a later duplicate
                        // overwrites an earlier id. This handler never clears nseId or bseId, so
                        // values already on the fragment remain when a listing is absent.
                        for (item in response.listings!!) {
                            if (item != null && item.exchangeName.toString().equals(fragment.getString(R.string.nse), true)) {
                                fragment.nseId = item.listingID.toString()
                                fragment.stockId = fragment.nseId
                            } else if (item != null && item.exchangeName.toString().equals(fragment.getString(R.string.bse), true)) {
                                fragment.bseId = item.listingID.toString()
                            }
                        }
                        // Example: a response with only a BSE listing leaves nseId empty, so the
                        // switch is hidden, stockId becomes bseId and the label reads BSE. With
                        // both listings, stockId keeps the NSE id set in the loop and the switch
                        // is shown.
                        if (fragment.nseId.isNullOrEmpty() || fragment.bseId.isNullOrEmpty()) {
                            AppUtils.hide(fragment.binding.idllNseBseView)
                            // NSE is checked first. If neither id is set, stockId and the label
                            // text stay unchanged.
                            when {
                                fragment.nseId.isNullOrEmpty().not() -> {
                                    fragment.stockId = fragment.nseId
                                    fragment.binding.nseText.text = fragment.getString(R.string.nse)
                                }

                                fragment.bseId.isNullOrEmpty().not() -> {
                                    fragment.stockId = fragment.bseId
                                    fragment.binding.nseText.text = fragment.getString(R.string.bse)
                                }
                            }
                        } else {
                            fragment.binding.nseText.text = fragment.getString(R.string.nse)
                            AppUtils.show(fragment.binding.idllNseBseView)
                        }
                        // Both date helpers receive the same offset of 0.
                        val todayDays = 0
                        fragment.fromDate = OverviewFragment.formatDateForOffset(todayDays)
                        fragment.toDate = OverviewFragment.formatDateForDays(todayDays)
                        Log.e(fragment.logTag, "fromDate : ${fragment.fromDate} toDate : ${fragment.toDate} ")
                        // The coroutine starts only after stockId, fromDate and toDate have been
                        // written to the fragment it receives, and it runs off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            GraphIntraDayCoroutine(fragment)(this)
                        }
                    }
                }
            }

            ResultStatus.EXCEPTION -> {
                // EXCEPTION and ERROR are handled the same way: log the message, then dismiss the
                // dialog.
                Log.e(fragment.logTag, "callLatestSecurityInfoApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
            }

            ResultStatus.ERROR -> {
                Log.e(fragment.logTag, "callLatestSecurityInfoApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
            }
        }
    }
}
