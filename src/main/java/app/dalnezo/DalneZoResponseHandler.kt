/*
 * Reacts to one request's ApiResult for DalneZoFragment, updating its views, adapter and paging
 * fields. A first load (isReload false) shows a progress dialog while loading, switches between
 * the list, the no-data panel and the server-error panel, and on success rebuilds the list. A
 * later page (isReload true) works only on the existing list. It removes the trailing loader row,
 * which is any item that isn't an OnDalneZoModel, then either appends the new rows or, on failure,
 * clears isLoading and steps page back. After rows are added, a full page gets a new loader row
 * unless the list has grown past the limit.
 */
package app.dalnezo

import android.util.Log
import android.view.View
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnDalneZoModel
import app.repository.ApiResult
import app.ui.CommonUtils
import app.repository.ResultStatus

class DalneZoResponseHandler(
    val dalneZoFragment: DalneZoFragment,
    val isReload: Boolean
): (ApiResult<*>) -> Unit {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            // Only the first load shows the dialog; a later page is marked by the loader row
            // already in the list.
            ResultStatus.LOADING -> {
                if (!isReload) {
                    val message = dalneZoFragment.getString(R.string.please_wait)
                    CommonUtils.showProgressDialog(dalneZoFragment.requireActivity(), message)
                }
            }
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                // The dialog is always dismissed on error. On a reload the loader row goes and the
                // next scroll asks for the page again.
                CommonUtils.dismissProgressDialog()
                val errorMessage = result.message
                if (!isReload) {
                    AppUtils.hide(dalneZoFragment.binding.idRvDalneZo)
                    dalneZoFragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    // The message is compared with the timeOutException string, ignoring case. A
                    // timeout shows the server-error panel and hides the no-data panel that was
                    // just shown.
                    if (errorMessage.equals(dalneZoFragment.getString(R.string.timeOutException), false)) {
                        dalneZoFragment.binding.serverErrorView.idllServerError.visibility = View.VISIBLE
                        AppUtils.hide(dalneZoFragment.binding.idNoDataExist.idllNoDataExist)
                    }
                } else {
                    // Removing first and then notifying at items.size works because, after
                    // removal, the size equals the old last index.
                    val items = dalneZoFragment.adapter?.items
                    if (items != null && items.isNotEmpty() && items.last() !is OnDalneZoModel) {
                        items.removeAt(items.size - 1)
                        dalneZoFragment.adapter?.notifyItemRemoved(items.size)
                    }
                    dalneZoFragment.isLoading = false
                    dalneZoFragment.page--
                }
                Log.e(dalneZoFragment.TAG, "OnGoing ERROR: $errorMessage")
            }
            ResultStatus.SUCCESS -> {
                // Runs for both kinds of load, so a success always clears an earlier server-error
                // panel and the dialog.
                AppUtils.hide(dalneZoFragment.binding.serverErrorView.idllServerError)
                CommonUtils.dismissProgressDialog()

                // A null list is handled the same way as an empty one by the check below.
                val data = result.data as List<OnDalneZoModel>?

                Log.e(dalneZoFragment.TAG, "getStockNewsApi : ${Gson().toJson(data)}")

                if (data != null && data.size > 0) {
                    dalneZoFragment.binding.idRvDalneZo.visibility = View.VISIBLE
                    AppUtils.hide(dalneZoFragment.binding.idNoDataExist.idllNoDataExist)

                    val pageSize = dalneZoFragment.pageSize
                    if (isReload) {
                        // Drop the trailing loader item before appending the new page
                        val loadingAdapter = dalneZoFragment.adapter
                        if (loadingAdapter != null) {
                            val items = loadingAdapter.items
                            val last = items.size - 1
                            // Only a non-OnDalneZoModel item at the end counts as the loader row;
                            // a real row in that place is left alone.
                            if (items[last] !is OnDalneZoModel) {
                                items.removeAt(last)
                                loadingAdapter.notifyItemRemoved(last)
                            }
                        }
                        dalneZoFragment.isLoading = false
                        if (data.size > 0) {
                            dalneZoFragment.adapter?.addItems(data)
                            // A page with fewer than 10 rows marks the list as finished, and no
                            // loader row is added; e.g. 7 rows sets isLastPage.
                            if (data.size < 10) {
                                dalneZoFragment.isLastPage = true
                            } else {
                                // Paging also stops once itemCount / 10 exceeds pageSize. E.g. 110
                                // items give 11 > 10, so isLastPage is set; 50 items give 5, so a
                                // loader row is appended.
                                if (pageSize < (dalneZoFragment.adapter?.itemCount ?: 0) / 10) {
                                    dalneZoFragment.isLastPage = true
                                } else {
                                    val adapter = dalneZoFragment.adapter
                                    if (adapter != null) {
                                        // A plain object at the end is the loader row that the
                                        // next reload removes first.
                                        val model = Any()
                                        val items = adapter.items
                                        items.add(model)
                                        adapter.notifyItemInserted(items.size - 1)
                                    }
                                }
                            }
                        }
                    } else {
                        if (data.size > 0) {
                            Log.e(dalneZoFragment.TAG, "no reload")
                            // Builds a new, empty adapter before the first page's rows are added,
                            // so rows from an earlier list do not stay.
                            dalneZoFragment.setupRecyclerView()
                            dalneZoFragment.adapter?.addItems(data)
                            if (data.size < 10) {
                                dalneZoFragment.isLastPage = true
                            } else {
                                if (pageSize < (dalneZoFragment.adapter?.itemCount ?: 0) / 10) {
                                    dalneZoFragment.isLastPage = true
                                } else {
                                    val adapter = dalneZoFragment.adapter
                                    if (adapter != null) {
                                        val model = Any()
                                        val items = adapter.items
                                        items.add(model)
                                        adapter.notifyItemInserted(items.size - 1)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // An empty first load shows the no-data panel. An empty later page only
                    // removes the loader row and leaves the rows already shown.
                    if(!isReload) {
                        AppUtils.hide(dalneZoFragment.binding.idRvDalneZo)
                        dalneZoFragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                        Log.e(dalneZoFragment.TAG, "No Data found")
                    } else {
                        val adapter = dalneZoFragment.adapter
                        if (adapter != null) {
                            val items = adapter.items
                            val last = items.size - 1
                            if (items[last] !is OnDalneZoModel) {
                                items.removeAt(last)
                                adapter.notifyItemRemoved(last)
                            }
                        }
                    }
                }
            }
        }
    }
}
