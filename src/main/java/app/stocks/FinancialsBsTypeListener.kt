package app.stocks

import android.util.Log
import android.view.View
import android.widget.Toast
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import com.dalrotra.smezone.view.activity.ObserverAdapter

/**
 * Spinner positions index ratioTypes directly. The chosen id is kept in fragment.selectedType and
 * sent as the ratio selection.
 */
class FinancialsBsTypeListener(
    private val fragment: FinancialsBsFragment,
    private val ratioTypes: List<OnFundaResultsTypeModel>
) : android.widget.AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.selectedType = ratioTypes[position].id.toString()
        // When AppUtils.isNetworkConnected returns false, the request is skipped and the progress dialog is dismissed.
        // The stored id has already changed.
        if (!AppUtils.isNetworkConnected(fragment.requireActivity())) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        } else {
            val securityID = fragment.stockData?.securityID
            // A null securityID sends nothing, not even the log line.
            if (securityID != null) {
                Log.e(fragment.logTag, "securityID :  " + securityID + "  selectRatio :  " + fragment.selectedType + " ratioCat : " + fragment.emptyValue)
                fragment.viewModel.getBalanceSheetStatementSet(
                    fragment.requireActivity(),
                    securityID,
                    fragment.selectedType
                ).observe(
                    fragment.viewLifecycleOwner,
                    ObserverAdapter(FinancialsResultObserver(fragment))
                )
            }
        }
    }

    override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
}
