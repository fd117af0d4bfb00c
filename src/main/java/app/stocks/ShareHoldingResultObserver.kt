/*
 * Renders the share-holder list of ShareHoldingFragment from one ApiResult. LOADING shows a
 * please-wait dialog, and ERROR or EXCEPTION dismiss it and show the no-data view. SUCCESS
 * dismisses the dialog and stores the list on the fragment. If the list has rows, they are shown
 * in the RecyclerView through a ShareHolderAdapter; an empty or null list shows the no-data view
 * instead.
 */
package app.stocks

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ShareHolderAdapter
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel

class ShareHoldingResultObserver(private val owner: ShareHoldingFragment):(ApiResult<*>) -> Unit{
    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                (result.result)?.let {
                    // The cast is unchecked, and the stored reference is the same list object the
                    // adapter receives below.
                    owner.shareHoldingList = result.result as MutableList<OnShareHolderDataModel>?
                    Log.e(owner.logTag, "ResultData : " + Gson().toJson(owner.shareHoldingList))
                    // The size check separates an empty list, which gets the no-data view, from
                    // one with rows.
                    if (owner.shareHoldingList != null && owner.shareHoldingList?.size!! > 0) {
                        // A new vertical LinearLayoutManager and adapter are set on every
                        // successful result with rows, replacing the previous ones.
                        owner.binding.idRvShareHolder.layoutManager = LinearLayoutManager(
                            owner.requireActivity())
                        Log.e(
                            owner.logTag, "generatedData : " +
                                    Gson().toJson(owner.shareHoldingList)
                        )
                        owner.binding.idRvShareHolder.adapter =
                            ShareHolderAdapter(owner.requireActivity(), owner.shareHoldingList!!)
                        // Only this branch changes the RecyclerView's visibility; the other
                        // branches change only the no-data view.
                        owner.binding.idRvShareHolder.visibility = View.VISIBLE
                        AppUtils.hide(owner.binding.idNoDataExist.idllNoDataExist)
                        AppUtils.hide(owner.binding.idNoDataExist.idllNoDataExist)

                    } else {
                        owner.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    }
                } ?: run {
                    // A SUCCESS with a null payload is shown as no data.
                    owner.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                }
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(owner.logTag, "getFinancialRatioStatSetApi ERROR: " + result.message)
                CommonUtils.dismissProgressDialog()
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
