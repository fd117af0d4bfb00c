/*
 * Applies each state of a corporate-action news request to the views and paging fields of
 * CorpActionNewsFragment. reload separates a first-page request from a scroll-triggered one. Only
 * a first page shows the progress dialog, rebuilds the adapter or shows the no-data view. A later
 * page appends rows and manages the loading row at the end of the list. After adding rows, the
 * handler decides from the size of the returned page whether more pages remain.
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
import com.dalrotra.smezone.responseBean.OnCorpActionNewsModel

/** Handles corporate-action news API results for [CorpActionNewsFragment]. */
class CorpActionNewsResultHandler(
    private val fragment: CorpActionNewsFragment,
    private val reload: Boolean
) : Function1<Any?, Unit> {

    /**
     * Anything that is not an ApiResult, null included, makes this cast throw.
     */
    override fun invoke(result: Any?) {
        result as ApiResult<*>
        when (result.status) {
            // Later pages show no dialog, because the loading row at the end of the list stands in
            // for it.
            ResultStatus.LOADING -> if (!reload) {
                val msg = fragment.getString(R.string.please_wait)
                CommonUtils.showProgressDialog(fragment.requireActivity(), msg)
            }
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                // Unchecked cast, so the elements are taken to be OnCorpActionNewsModel rows.
                val list = result.data as List<OnCorpActionNewsModel>?
                Log.e(fragment.logTag, "getStockNewsApi : ${Gson().toJson(list)}")
                if (list != null && list.size > 0) {
                    fragment.binding.idRvNewsData.setVisibility(View.VISIBLE)
                    AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)
                    if (reload) {
                        // Removes the loading row left by the previous page before the new rows go
                        // in.
                        if (fragment.newsAdapter?.loading == true) fragment.newsAdapter?.removeLoadingItem()
                        fragment.loading = false
                        if (list.size > 0) {
                            fragment.newsAdapter?.let { a -> list.forEach { news -> a.addNews(news) } }
                            when {
                                // A short page ends paging, so 7 rows from a request of 10 sets
                                // lastPage. Otherwise lastPage is set only once the adapter count
                                // divided by 10 exceeds pageSize. With pageSize 10 that needs 110
                                // items, since 109 / 10 is 10.
                                list.size < 10 -> fragment.lastPage = true
                                fragment.pageSize < (fragment.newsAdapter?.getItemCount() ?: 0) / 10 -> fragment.lastPage = true
                                else -> fragment.newsAdapter?.apply {
                                    loading = true
                                    addNews(OnCorpActionNewsModel())
                                }
                            }
                        }
                    } else if (list.size > 0) {
                        Log.e(fragment.logTag, "no reload")
                        // A first page starts from a new adapter, which replaces any rows already
                        // shown.
                        fragment.setupRecyclerView()
                        fragment.newsAdapter?.let { a -> list.forEach { news -> a.addNews(news) } }
                        when {
                            list.size < 10 -> fragment.lastPage = true
                            fragment.pageSize < (fragment.newsAdapter?.getItemCount() ?: 0) / 10 -> fragment.lastPage = true
                            else -> fragment.newsAdapter?.apply {
                                loading = true
                                addNews(OnCorpActionNewsModel())
                            }
                        }
                    }
                } else if (reload) {
                    // An empty later page only removes the loading row, and lastPage keeps its
                    // value.
                    if (fragment.newsAdapter?.loading == true) fragment.newsAdapter?.removeLoadingItem()
                } else {
                    // An empty or missing first page hides the list and shows the no-data view.
                    AppUtils.hide(fragment.binding.idRvNewsData)
                    fragment.binding.idNoDataExist.idllNoDataExist.setVisibility(View.VISIBLE)
                    Log.e(fragment.logTag, "No Data found")
                }
            }
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                CommonUtils.dismissProgressDialog()
                // A failed first page shows the no-data view in place of the list.
                if (!reload) {
                    AppUtils.hide(fragment.binding.idRvNewsData)
                    fragment.binding.idNoDataExist.idllNoDataExist.setVisibility(View.VISIBLE)
                } else {
                    // The failed page's loading row goes, and the next scroll asks for it again.
                    if (fragment.newsAdapter?.loading == true) fragment.newsAdapter?.removeLoadingItem()
                    fragment.loading = false
                    fragment.page--
                }
                Log.e(fragment.logTag, "OnGoing ERROR: ${result.message}")
            }
            else -> Unit
        }
    }
}
