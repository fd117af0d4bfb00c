/*
 * Applies each state of a holdings request to the list, no-data view and paging fields of
 * MfHoldingFragment. With reload false, it shows the progress dialog while loading, then either
 * rebuilds the adapter for the first page or shows the no-data view. With reload true, it removes
 * the progress row left at the end of the list and appends the new rows. After adding rows, it
 * either sets isLastPage from the page size or adds a fresh progress row for the next page.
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
import com.dalrotra.smezone.responseBean.OnMfHoldingDataModel

/** Handles holdings API results for [MfHoldingFragment]. */
class MfHoldingResultHandler(
    private val fragment: MfHoldingFragment,
    private val reload: Boolean
) : Function1<Any?, Unit> {

    /**
     * The cast throws for anything that is not an ApiResult, null included.
     */
    override fun invoke(result: Any?) {
        result as ApiResult<*>
        when (result.status) {
            // Later pages rely on the progress row rather than a dialog.
            ResultStatus.LOADING -> if (!reload) {
                val msg = fragment.getString(R.string.please_wait)
                CommonUtils.showProgressDialog(fragment.requireActivity(), msg)
            }
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                // Unchecked cast, so the elements are taken to be OnMfHoldingDataModel rows.
                val list = result.data as List<OnMfHoldingDataModel>?
                Log.e(fragment.logTag, "getStockNewsApi : ${Gson().toJson(list)}")
                if (list != null && list.size > 0) {
                    fragment.binding.idRvMfHoldings.setVisibility(View.VISIBLE)
                    if (reload) {
                        // Removes the progress row from the previous page before the new rows are
                        // added.
                        if (fragment.adapter?.showProgress == true) fragment.adapter?.removeProgress()
                        fragment.isLoading = false
                        if (list.size > 0) {
                            fragment.adapter?.let { a -> list.forEach { model -> a.addItem(model) } }
                            when {
                                // Fewer than 10 rows, such as 4 after a full page, marks the last
                                // page. The second test needs the adapter count divided by 10 to
                                // exceed pageSize, so 110 items gives 11, which is more than 10.
                                list.size < 10 -> fragment.isLastPage = true
                                fragment.pageSize < (fragment.adapter?.getItemCount() ?: 0) / 10 -> fragment.isLastPage = true
                                else -> fragment.adapter?.apply {
                                    showProgress = true
                                    addItem(OnMfHoldingDataModel())
                                }
                            }
                        }
                    } else if (list.size > 0) {
                        Log.e(fragment.logTag, "no reload")
                        // The first page gets a new adapter, so earlier rows are dropped.
                        fragment.setupRecyclerView()
                        fragment.adapter?.let { a -> list.forEach { model -> a.addItem(model) } }
                        when {
                            list.size < 10 -> fragment.isLastPage = true
                            fragment.pageSize < (fragment.adapter?.getItemCount() ?: 0) / 10 -> fragment.isLastPage = true
                            else -> fragment.adapter?.apply {
                                showProgress = true
                                addItem(OnMfHoldingDataModel())
                            }
                        }
                    }
                } else if (reload) {
                    // An empty later page only removes the progress row, and isLastPage is left
                    // unchanged.
                    if (fragment.adapter?.showProgress == true) fragment.adapter?.removeProgress()
                } else {
                    // An empty or missing first page swaps the list for the no-data view.
                    AppUtils.hide(fragment.binding.idRvMfHoldings)
                    fragment.binding.idNoDataExist.idllNoDataExist.setVisibility(View.VISIBLE)
                    Log.e(fragment.logTag, "No Data found")
                }
            }
            // ERROR and EXCEPTION are handled alike. During a reload, the existing list stays
            // visible, the progress row goes and the next scroll asks for the page again.
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                CommonUtils.dismissProgressDialog()
                if (!reload) {
                    AppUtils.hide(fragment.binding.idRvMfHoldings)
                    fragment.binding.idNoDataExist.idllNoDataExist.setVisibility(View.VISIBLE)
                } else {
                    if (fragment.adapter?.showProgress == true) fragment.adapter?.removeProgress()
                    fragment.isLoading = false
                    fragment.page--
                }
                Log.e(fragment.logTag, "OnGoing ERROR: ${result.message}")
            }
            else -> Unit
        }
    }
}
