/*
 * Handles the returns API result for an OverviewFragment, taking it as an untyped value and
 * casting it to ApiResult. Errors and exceptions are logged, close the progress dialog and hide
 * the returns card. Success closes the dialog and, with non-null data, shows the card, removes the
 * entries matched by NullChangePercentFilter and binds the list in a one-column grid with a
 * divider. Any other status is ignored.
 */
package app.stocks

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ReturnsAdapter
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils
import app.ui.DividerDecoration
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.ReturnsModel

class ReturnsResponseHandler(private val fragment: OverviewFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        // Any argument that is not an ApiResult throws ClassCastException here.
        val result = response as ApiResult<*>
        when (result.status) {
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                android.util.Log.e(fragment.logTag, "GetReturnsApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idCvReturns)
            }

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                val responses = result.data
                // Null data hides the card; a non-null empty list shows the card without binding
                // an adapter.
                if (responses != null) {
                    fragment.binding.idCvReturns.visibility = View.VISIBLE
                    val responseList = (responses as MutableList<ReturnsModel>?)
                    if (responseList!!.size > 0) {
                        val res = "ReturnsData : " + Gson().toJson(responseList)
                        android.util.Log.e(fragment.logTag, res)

                        // removeIf edits the list held in result.data in place, since the cast
                        // above does not copy it.
                        responseList.removeIf(NullChangePercentFilter)

                        val linearLayoutManager =
                            GridLayoutManager(fragment.requireActivity(), 1)
                        fragment.binding.idRvReturns.layoutManager = linearLayoutManager
                        val returnsAdapter =
                            ReturnsAdapter(fragment.requireActivity(), responseList)
                        fragment.binding.idRvReturns.addItemDecoration(
                            DividerDecoration(
                                ContextCompat.getDrawable(
                                    fragment.requireActivity(),
                                    R.drawable.divider
                                )
                            )
                        )
                        fragment.binding.idRvReturns.adapter = returnsAdapter
                    }
                } else AppUtils.hide(fragment.binding.idCvReturns)
            }

            else -> {}
        }
    }
}
