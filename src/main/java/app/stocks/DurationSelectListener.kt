/*
 * Reacts to a duration chosen on FundaResultsFragment's spinner. It stores the chosen value on the
 * fragment and hides the result views. When the network is up and a security is known, it calls
 * getFundaResultTypeApi and passes each emitted result to FundaResultTypeObserver.
 */
package app.stocks

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.CommonDataModel
import app.ui.CommonUtils

class DurationSelectListener(
    private val fragment: FundaResultsFragment,
    private val durationList: ArrayList<CommonDataModel>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        i: Int,
        l: Long
    ) {
        // Position i indexes durationList directly, so the spinner's adapter must list the
        // durations in the same order and count as durationList.
        val durationId: String = durationList[i].value.toString()
        // Stored on the fragment before the request because the call below passes
        // fragment.durationType.
        fragment.durationType = durationId
        // The previous duration's results are hidden first, so they do not stay on screen while
        // the new ones load.
        AppUtils.hide(fragment.binding.idllResultDataView)
        AppUtils.hide(fragment.binding.idTvTime)
        AppUtils.hide(fragment.binding.idCvYearDuration)
        AppUtils.hide(fragment.binding.idllInfo)
        AppUtils.hide(fragment.binding.idCvDuration)
        AppUtils.hide(fragment.binding.idRvFundaRatio)
        // When AppUtils.isNetworkConnected returns false, only a toast is shown and no request is made; the views
        // cleared above stay cleared until another selection.
        if (!AppUtils.isNetworkConnected(fragment.requireActivity())) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // Without stocksDetails or its securityID, nothing is requested and the views hidden
            // above stay hidden.
            if (fragment.stocksDetails != null && fragment.stocksDetails!!.securityID != null) {
                // Each selection registers another observer on the returned LiveData. The observer
                // is tied to viewLifecycleOwner, so it is removed when the fragment's view is
                // destroyed.
                fragment.viewModel.getFundaResultTypeApi(
                    fragment.requireActivity(),
                    fragment.stocksDetails!!.securityID,
                    fragment.durationType,
                    "en"
                ).observe(
                    fragment.viewLifecycleOwner,
                    Observer { FundaResultTypeObserver(fragment)(it!!) }
                )
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
