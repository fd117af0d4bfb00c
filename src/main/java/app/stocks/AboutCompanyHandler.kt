/*
 * Handles a SecurityOverviewModel result for OverviewFragment's about section. On success with a
 * non-empty aboutCompany, it shows the about card with that text rendered from HTML. A null
 * payload, an error or an exception hides the card. Every status except loading dismisses the
 * progress dialog, and loading does nothing.
 */
package app.stocks

import android.text.Html
import android.util.Log
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.SecurityOverviewModel
import app.ui.CommonUtils
import app.repository.ApiResult
import app.repository.ResultStatus

class AboutCompanyHandler(private val fragment: OverviewFragment) : (ApiResult<*>) -> Unit {
    override fun invoke(it: ApiResult<*>) {
        when (it.status) {
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                if (it.data != null) {
                    val model = it.data as SecurityOverviewModel
                    // A non-null model whose aboutCompany is null or empty leaves the card's
                    // visibility as it was, whereas null data hides the card.
                    if (model.aboutCompany != null && model.aboutCompany!!.length > 0) {
                        val aboutCompany = model.aboutCompany
                        AppUtils.show(fragment.binding.idCvAbout)
                        fragment.binding.idTvAbout.setText(Html.fromHtml(aboutCompany, 0))
                    }
                } else {
                    AppUtils.hide(fragment.binding.idCvAbout)
                }
            }

            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(fragment.logTag, "GetAboutUsApi ERROR: ${it.message}")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(fragment.binding.idCvAbout)
            }

            ResultStatus.LOADING -> {}
        }
    }
}
