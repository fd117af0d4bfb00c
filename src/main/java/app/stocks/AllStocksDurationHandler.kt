/*
 * Handles each ApiResult for a duration list. On EXCEPTION or ERROR it logs and closes the
 * progress dialog. On SUCCESS it closes the dialog, then either fills idRvDuration with a
 * DurationAdapter or hides the list when the data is null or empty. Any other status does nothing.
 */
package app.stocks

import android.util.Log
import android.view.View
import app.adapter.DurationAdapter
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.DurationResModel

internal class AllStocksDurationHandler(private val owner: AllStocksFragment) : Function1<ApiResult<*>, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: ApiResult<*>): Unit = when (result.status) {
        ResultStatus.EXCEPTION, ResultStatus.ERROR -> {
            Log.e(owner.logTag, "GetAboutUsApi ERROR: " + result.message)
            CommonUtils.dismissProgressDialog()
        }
        ResultStatus.SUCCESS -> {
            CommonUtils.dismissProgressDialog()
            // Unchecked cast: a SUCCESS result is taken to carry a List<DurationResModel>, and
            // null data falls to the hide branch.
            val list = result.data as List<DurationResModel>?
            if (list != null && list.size > 0) {
                owner.binding.idRvDuration.visibility=View.VISIBLE
                val adapter = DurationAdapter(
                    owner.requireActivity(),
                    list,
                    owner
                )
                owner.binding.idRvDuration.adapter = adapter
            }
            else {
                AppUtils.hide(owner.binding.idRvDuration)
            }
            Unit
        }
        else -> Unit
    }
}
