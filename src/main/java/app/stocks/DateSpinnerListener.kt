/*
 * Reacts to a year chosen in the directors spinner of ShareHoldingBodFragment by storing that
 * year's end date on the fragment. When the device is online and a security id is known, it starts
 * a director fetch on the view model's dispatcher and observes the result through a
 * DirectorsResultHandler. When offline, it shows a connection toast and dismisses the progress
 * dialog instead.
 */
package app.stocks

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.repository.ApiResult
import kotlinx.coroutines.launch
import app.stock.fetch.StockCompanyDirectorFetch
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnCompanyDirectorYearModel
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel

class DateSpinnerListener(
    private val owner: ShareHoldingBodFragment,
    private val years: List<OnCompanyDirectorYearModel>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes years directly, so the spinner's entries must be in the same order as
        // this list.
        owner.date = years[position].dateEnd.toString()
        if (AppUtils.isNetworkConnected(owner.requireActivity())) {
            // With no stocksModel or no securityID, nothing is fetched and no message is shown.
            owner.stocksModel?.securityID?.let { securityID ->
                // Request the directors for the selected year and show them once they arrive
                val viewModel = owner.viewModel
                val activity = owner.requireActivity()
                val date = owner.date
                val liveData = MutableLiveData<ApiResult<List<OnCompanyDirectorModel>>>()
                // The fetch is handed the locals captured above, the fixed language "en", and the
                // same liveData object that is observed below.
                viewModel.launch(viewModel.dispatcher) { StockCompanyDirectorFetch(liveData, activity, securityID, date, "en") }
                // Each selection creates a new LiveData and observer, tied to the fragment view's
                // lifecycle.
                liveData.observe(owner.viewLifecycleOwner, ShareHoldingBodFragment.ShareHoldingBodObserver(DirectorsResultHandler(owner)))
            }
        } else {
            Toast.makeText(owner.requireActivity(), owner.getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
