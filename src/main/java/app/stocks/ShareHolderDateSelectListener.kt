/*
 * Reacts to a date spinner choice by storing the chosen entry's dateEnd as fragment.selectedDate.
 * If the network is up and a security id is known, it requests share holder data for that date
 * through fragment.viewModel.getShareHolderData. Results are observed for the fragment's view
 * lifecycle and handled by a ShareHoldingResultObserver. With no connection it shows a toast and
 * dismisses the progress dialog.
 */
package app.stocks

import android.view.View
import android.widget.Toast
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnShareHolderDateModel

class ShareHolderDateSelectListener(
    private val fragment: ShareHoldingFragment,
    private val dates: List<OnShareHolderDateModel>
) : android.widget.AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        // selectedDate is set before any check, so it changes even when no request follows.
        fragment.selectedDate = dates[position].dateEnd.toString()
        if (!AppUtils.isNetworkConnected(fragment.requireActivity())) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        } else {
            val securityID = fragment.stockData?.securityID
            if (securityID != null) {
                fragment.viewModel.getShareHolderData(
                    fragment.requireActivity(),
                    securityID,
                    fragment.selectedDate
                ).observe(
                    fragment.viewLifecycleOwner,
                    androidx.lifecycle.Observer(ShareHoldingResultObserver(fragment))
                )
            }
        }
    }

    override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
}
