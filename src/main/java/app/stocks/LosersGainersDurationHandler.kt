/*
 * Observer callback for the duration list of LosersGainersFragment, written as a function object
 * that takes the raw LiveData value. On success it fills the fragment's duration RecyclerView, and
 * otherwise it hides it. Errors and exceptions are only logged. Every status except LOADING
 * dismisses the progress dialog.
 */
package app.stocks

import android.util.Log
import android.view.View
import app.adapter.DurationAdapter
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.DurationResModel
import app.repository.ApiResult
import app.repository.ResultStatus

class LosersGainersDurationHandler(private val fragment: LosersGainersFragment) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // The value must be an ApiResult, and a null value fails at the !! below with
        // NullPointerException.
        val result: ApiResult<*>? = response as ApiResult<*>?
        when (result!!.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                (result.data as MutableList<DurationResModel>?).let { durations ->
                    if (durations != null && durations.isNotEmpty()) {
                        fragment.binding.idRvDuration.also {
                            it.visibility = View.VISIBLE
                            // The fragment is the duration listener, so taps go back to
                            // LosersGainersFragment.
                            it.adapter = DurationAdapter(fragment.requireActivity(), durations, fragment)
                        }
                    } else {
                        // A null or empty list is passed to AppUtils.hide instead of filling the list.
                        AppUtils.hide(fragment.binding.idRvDuration)
                    }
                }
            }
            ResultStatus.LOADING -> {
            }
            ResultStatus.ERROR -> {
                Log.e(fragment.logTag, "GetAboutUsApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
            }
            ResultStatus.EXCEPTION -> {
                Log.e(fragment.logTag, "GetAboutUsApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
            }
        }
    }
}
