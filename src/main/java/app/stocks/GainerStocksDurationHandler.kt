/*
 * Handles the result of the duration request: on success with data it shows the duration
 * RecyclerView and gives it a DurationAdapter built from the response list and the fragment. Null
 * or empty data hides the list, and loading does nothing.
 */
package app.stocks

import com.google.android.gms.internal.ads.AppUtils
import android.util.Log
import app.repository.ApiResult
import app.repository.ResultStatus
import app.adapter.DurationAdapter
import app.ui.CommonUtils
import com.dalrotra.smezone.responseBean.DurationResModel

/**
 * Fills the duration list of HomeGainerStocksFragment.
 */
class GainerStocksDurationHandler(
        private val fragment: HomeGainerStocksFragment
) : Function1<ApiResult<*>, Unit> {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.LOADING -> {

            }

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                // Unchecked cast; null or empty data hides idRvDuration.
                val resultData = result.data as List<DurationResModel>?
                if (resultData != null && resultData.isNotEmpty()) {
                    AppUtils.show(fragment.binding.idRvDuration)

                    val durationAdapter = DurationAdapter(fragment.requireActivity(), resultData, fragment)
                    fragment.binding.idRvDuration.adapter = durationAdapter
                } else {
                    AppUtils.hide(fragment.binding.idRvDuration)
                }
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                // The error is only logged and the dialog dismissed; the list keeps whatever state
                // it had.
                Log.e(fragment.logTag, "GetAboutUsApi ERROR: " + result.error)

                CommonUtils.dismissProgressDialog()
            }
        }
    }

}
