package app.stocks

import android.text.Html
import android.util.Log
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.SecurityOverviewModel
import app.ui.CommonUtils
import app.repository.ApiResult
import app.repository.ResultStatus

class OverviewResultHandler(private val fragment: OverviewFragment) : (ApiResult<*>) -> Unit {

    override fun invoke(apiResult: ApiResult<*>) {
        when (apiResult.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                // Inside apply, this is the response data; null data hides the overview card,
                // while any non-null value is cast to SecurityOverviewModel and throws
                // ClassCastException if it is another type.
                apiResult.data.apply {
                    if (this != null) {
                        (apiResult.data as SecurityOverviewModel).let { overviewModel ->
                            if (overviewModel.sector?.isNotEmpty() == true) {
                                fragment.binding.sector.text = Html.fromHtml(
                                    overviewModel.sector, Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                            if (overviewModel.industry?.isNotEmpty() == true) {
                                fragment.binding.industry.text = Html.fromHtml(
                                    overviewModel.industry, Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                            if (overviewModel.mCap?.isNotEmpty() == true) {
                                val marketCapSI = (overviewModel.mCap!!.toDouble() / 10000000)
                                fragment.binding.marketCap.text = Html.fromHtml(
                                    CommonUtils.roundUp(marketCapSI).toString().plus(" Cr."),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                            if (overviewModel.mcapCategory?.isNotEmpty() == true) {
                                fragment.binding.marketCapCategory.text = Html.fromHtml(
                                    overviewModel.mcapCategory, Html.FROM_HTML_MODE_LEGACY
                                )
                            }

                            if (overviewModel.ev?.isNotEmpty() == true) {
                                // Unlike mCap, ev is not divided by 10,000,000 before " Cr." is
                                // appended, so it is shown at the scale the response carries.
                                fragment.binding.enterpriseValue.text = Html.fromHtml(
                                    CommonUtils.roundUp(overviewModel.ev!!.toDouble()).toString().plus(" Cr."),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                            // bookNavPerShare, pegRatio, yield and ttmpe all follow the same
                            // parse-and-round step with no unit suffix, and each throws
                            // NumberFormatException on a non-numeric string.
                            if (overviewModel.bookNavPerShare?.isNotEmpty() == true) {
                                fragment.binding.bookNavPerShare.text = Html.fromHtml(
                                    CommonUtils.roundUp(overviewModel.bookNavPerShare!!.toDouble())
                                        .toString(),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                            if (overviewModel.pegRatio?.isNotEmpty() == true) {
                                fragment.binding.pegRatio.text = Html.fromHtml(
                                    CommonUtils.roundUp(overviewModel.pegRatio!!.toDouble()).toString(),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                            if (overviewModel.yield?.isNotEmpty() == true) {
                                fragment.binding.dividendYield.text = Html.fromHtml(
                                    CommonUtils.roundUp(overviewModel.yield!!.toDouble()).toString(),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                            if (overviewModel.ttmpe?.isNotEmpty() == true) {
                                fragment.binding.ttmPe.text = Html.fromHtml(
                                    CommonUtils.roundUp(overviewModel.ttmpe!!.toDouble()).toString(),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                        }
                    } else {
                        AppUtils.hide(fragment.binding.idCvOverView)
                    }
                }
            }

            ResultStatus.LOADING -> {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when LOADING arrives.
                CommonUtils.showProgressDialog(
                    fragment.requireActivity(), fragment.getString(R.string.please_wait)
                )
            }

            // On failure the overview card is hidden and the message is only logged.
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.logTag, "GetCompanyEquityInfoApi ERROR: ${apiResult.message}")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idCvOverView)
            }
        }
    }

}
