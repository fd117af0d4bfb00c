/*
 * Reacts to a duration spinner choice by storing the chosen item's id as fragment.timeType. If the
 * network is up and the fragment knows a security id, it then asks
 * fragment.viewModel.getFundamentalResultTypeApi for results using durationType and timeType. Each
 * emitted value goes to a new FundaResultsHandler for the fragment. With no connection it shows a
 * toast and dismisses the progress dialog instead.
 */
package app.stocks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel

class FundaDurationSelectListener(
    private val fragment: FundaResultsFragment,
    private val durations: List<OnFundaResultsTypeModel>
) : android.widget.AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner position must be a valid index into durations.
        fragment.timeType = durations[position].id.toString()
        if (!AppUtils.isNetworkConnected(fragment.requireActivity())) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        } else {
            val securityID = fragment.stocksDetails?.securityID
            // If stocksDetails or its securityID is null, the selection only updates timeType and
            // no request is made.
            if (securityID != null) {
                fragment.viewModel.getFundamentalResultTypeApi(
                    fragment.requireActivity(),
                    securityID,
                    fragment.durationType,
                    fragment.timeType
                ).observe(
                    fragment.viewLifecycleOwner,
                    Observer { FundaResultsHandler(fragment)(it!!) }
                )
            }
        }
    }

    override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
}
