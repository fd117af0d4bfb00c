/*
 * Reacts to each status of an ApiResult holding a company's director list and updates the views of
 * a ShareHoldingBodFragment. On success the list is stored in the fragment's directors field. The
 * list is then shown through a DirectorAdapter, or the no-data view is shown in its place. ERROR
 * and EXCEPTION log the message, close the progress dialog and show the no-data view. LOADING
 * opens the progress dialog. The fragment's binding must already be set before any result arrives.
 */
package app.stocks

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel
import app.adapter.DirectorAdapter
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

class DirectorsResultHandler(private val fragment: ShareHoldingBodFragment) :
    Function1<ApiResult<*>, Unit> {
    override fun invoke(apiResult: ApiResult<*>) {
        when (apiResult.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                val data = apiResult.data
                if (data != null) {
                    // The cast only checks that data is a List. Elements of another type do not
                    // fail here; they fail later, when the adapter reads them as
                    // OnCompanyDirectorModel.
                    @Suppress("UNCHECKED_CAST")
                    fragment.directors = data as List<OnCompanyDirectorModel>

                    // Every success writes the whole list as JSON to the error log.
                    Log.e(
                        fragment.logTag,
                        "ResultData : " + Gson().toJson(fragment.directors)
                    )
                    // directors is read back from the fragment field, so it is checked for null
                    // again even though data was non-null.
                    if (fragment.directors != null && fragment.directors!!.isNotEmpty()) {
                        // A new layout manager and adapter are created on each success, replacing
                        // whatever the list held before.
                        fragment.binding.list.layoutManager = LinearLayoutManager(
                            fragment.requireActivity()
                        )
                        Log.e(
                            fragment.logTag,
                            "generatedData : " + Gson().toJson(fragment.directors)
                        )
                        fragment.binding.list.adapter =
                            DirectorAdapter(fragment.requireActivity(), fragment.directors)
                        fragment.binding.list.setVisibility(View.VISIBLE)
                        AppUtils.hide(fragment.binding.noDataView.getRoot())
                        AppUtils.hide(fragment.binding.noDataView.getRoot())
                    } else {
                        // An empty list shows the no-data header in place of the list.
                        fragment.binding.noDataView.getRoot().setVisibility(View.VISIBLE)
                        AppUtils.hide(fragment.binding.list)
                    }
                } else {
                    // Null data ends the same way as an empty list: no-data view shown, list
                    // hidden.
                    fragment.binding.noDataView.getRoot().setVisibility(View.VISIBLE)
                    AppUtils.hide(fragment.binding.list)
                }
            }

            // ERROR and FAIL are handled alike. The list is hidden, and the no-data header becomes
            // visible.
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(
                    fragment.logTag,
                    "getFinancialRatioStatSetApi ERROR: " + apiResult.message
                )
                // The dialog is closed here as well, so a failed request does not leave the
                // spinner from LOADING open.
                CommonUtils.dismissProgressDialog()
                fragment.binding.noDataView.getRoot().setVisibility(View.VISIBLE)
                AppUtils.hide(fragment.binding.list)
            }

            // The dialog opened here is closed by the SUCCESS, ERROR or EXCEPTION branch,
            // whichever arrives next.
            ResultStatus.LOADING -> {
                CommonUtils.showProgressDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.please_wait)
                )
            }

            else -> {}
        }
    }
}
