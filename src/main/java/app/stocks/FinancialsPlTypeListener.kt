/*
 * Handles a spinner choice of profit-and-loss result type on FinancialsPLFragment. It stores the
 * chosen type's ID on the fragment. When the device is online and the fragment's stock has a
 * security ID, it then asks the view model for the statement set, using language "en", and hands
 * the LiveData result to FinancialStatSetCallback.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import com.dalrotra.smezone.view.activity.ObserverAdapter

class FinancialsPlTypeListener(
    private val fragment: FinancialsPLFragment,
    private val resultTypeList: List<OnFundaResultsTypeModel>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // resultTypeList is indexed by the spinner position, so its order must match the spinner's
        // adapter.
        fragment.resultType = resultTypeList[position].getID().toString()
        // When offline, the chosen type stays stored, a toast is shown and any open progress
        // dialog is dismissed.
        if (!AppUtils.isNetworkConnected(fragment.requireActivity())) {
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // With no stock or no security ID, nothing is requested and the selection is only
            // stored.
            val securityID = fragment.stock?.getSecurityID()
            if (securityID != null) {
                var bString:String? = "securityID :  $securityID"
                bString +=  "  selectRatio :  ${fragment.resultType}"
                bString +=" ratioCat : ${fragment.searchText}"
                Log.e(fragment.TAG, bString)
                // Results go to FinancialStatSetCallback and are observed on the fragment view's
                // lifecycle.
                fragment.viewModel.getProfitLossStatementSet(
                    fragment.requireActivity(),
                    securityID,
                    fragment.resultType!!,
                    "en",
                ).observe(fragment.viewLifecycleOwner, ObserverAdapter(FinancialStatSetCallback(fragment)))
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
