/*
 * Handles the result of the director year request for a ShareHoldingBodFragment. On success each
 * non-empty dateEndName becomes a spinner label, and DateSpinnerListener is attached with the full
 * model list. A null or empty list hides the card instead. ERROR and EXCEPTION log the message and
 * close the progress dialog. LOADING and other statuses do nothing.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnCompanyDirectorYearModel
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils

class YearTypeResultHandler(private val fragment: ShareHoldingBodFragment) :
    Function1<ApiResult<*>, Unit> {
    override fun invoke(apiResult: ApiResult<*>) {
        when (apiResult.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                @Suppress("UNCHECKED_CAST")
                val models = apiResult.data as List<OnCompanyDirectorYearModel>?

                if (models != null && models.isNotEmpty()) {
                    fragment.binding.card.setVisibility(View.VISIBLE)

                    val labels = ArrayList<String>()
                    // Entries with a null or empty dateEndName get no label, so labels can hold
                    // fewer items than models.
                    for (i in models.indices) {
                        val item = models[i]
                        val label = item.dateEndName
                        if (label != null && label.isNotEmpty()) {
                            labels.add(label)
                        }
                    }
                    val adapter = ArrayAdapter(
                        fragment.requireActivity(),
                        R.layout.spn_view,
                        labels
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                    fragment.binding.spinner.adapter = adapter
                    fragment.binding.spinner.setVisibility(View.VISIBLE)

                    // The listener gets the full models list, not the filtered labels.
                    fragment.binding.spinner.onItemSelectedListener =
                        DateSpinnerListener(fragment, models)
                } else {
                    AppUtils.hide(fragment.binding.card)
                }
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(
                    fragment.logTag,
                    "getFinancialRatioTypeApi ERROR: " + apiResult.message
                )
                CommonUtils.dismissProgressDialog()
            }

            // No progress dialog is opened here, even though SUCCESS and the error branch call
            // dismiss.
            ResultStatus.LOADING -> {}

            else -> {}
        }
    }
}
