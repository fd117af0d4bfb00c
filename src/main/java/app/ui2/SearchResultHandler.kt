/*
 * Applies each search ApiResult to a SearchActivity by switching between the result list and the
 * no-data view, dismissing the progress dialog and setting the activity's paging fields. The
 * isReload flag fixed at construction decides whether a result is a further page or a fresh
 * search. A further page is appended after the current rows once the loading row is dropped, while
 * a fresh search sets the list up again first. The handler keeps no state of its own; it writes
 * the activity's isLoading, isNewSearch and page fields and adds rows to its searchAdapter.
 */
package app.ui2

import android.util.Log
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import com.dalrotra.smezone.view.activity.SearchActivity
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

class SearchResultHandler(
    private val activity: SearchActivity,
    private val isReload: Boolean
) : Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                // The cast is unchecked; a null payload falls through to the same branch as an
                // empty list.
                val data = result.data as List<OnSearchDataModel>?
                Log.e(activity.TAG, "getStockNewsApi : " + Gson().toJson(data))
                if (!data.isNullOrEmpty()) {
                    with(activity) {
                        binding.idRvSearch.visibility = android.view.View.VISIBLE
                        AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
                        if (isReload) {
                            // On reload the loading row is dropped before the page is appended,
                            // and also when the page comes back empty.
                            searchAdapter.removeLastItem()
                            isNewSearch = false
                            if (data.size > 0) {
                                searchAdapter.addItems(data)
                                // A page of fewer than 10 rows sets isLoading at once. A full page
                                // sets it only when the adapter's item count divided by 10
                                // (integer division) exceeds pageSize: with pageSize 3, 40 items
                                // give 4 > 3 and set it, while 35 items give 3 and leave isLoading
                                // as it was.
                                if (data.size >= 10) {
                                    if (pageSize < (searchAdapter.itemCount / 10)) {
                                        isLoading = true
                                    }
                                } else {
                                    isLoading = true
                                }
                            }
                        } else {
                            if (data.size > 0) {
                                Log.e(TAG, "no reload")
                                activity.setupRecyclerView()
                                searchAdapter.addItems(data)
                                // Same ten-row page rule as in the reload branch above.
                                if (data.size >= 10) {
                                    if (pageSize < (searchAdapter.itemCount / 10)) {
                                        isLoading = true
                                    }
                                } else {
                                    isLoading = true
                                }
                            }
                        }
                    }
                } else {
                    // An empty reload keeps the rows already shown and ends paging; only a fresh
                    // search shows the no-data view.
                    if (isReload) {
                        activity.searchAdapter.removeLastItem()
                        activity.isNewSearch = false
                        activity.isLoading = true
                    } else {
                        AppUtils.hide(activity.binding.idRvSearch)
                        activity.binding.idNoDataExist.idllNoDataExist.visibility =
                            android.view.View.VISIBLE
                        Log.e(activity.TAG, "No Data found")
                    }
                }
            }
            // Loading changes nothing here; the progress dialog is dismissed only by the success,
            // error and exception branches.
            ResultStatus.LOADING -> {
            }
            ResultStatus.EXCEPTION,
            ResultStatus.ERROR -> {
                CommonUtils.dismissProgressDialog()
                // A failed reload leaves the current list and its loading row visible, and the next
                // scroll asks for the same page again.
                if (!isReload) {
                    // A failed fresh search shows the same no-data view as one that returns no
                    // rows.
                    AppUtils.hide(activity.binding.idRvSearch)
                    activity.binding.idNoDataExist.idllNoDataExist.visibility = android.view.View.VISIBLE
                } else {
                    activity.isNewSearch = false
                    activity.page--
                }
                Log.e(activity.TAG, "OnGoing ERROR: " + result.message)
            }

        }
    }
}
