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

internal class FinancialsCfTypeListener(
    private val owner: FinancialsCfFragment,
    private val ratios: List<OnFundaResultsTypeModel>,
) : AdapterView.OnItemSelectedListener {

    /**
     * position indexes ratios directly, so ratios must be in the same order as the spinner's
     * items.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        val selectedRatio = ratios[position]
        // selectedType is stored before the check below, so it keeps the latest choice even when no
        // request is made.
        owner.selectedType=selectedRatio.id.toString()
        // When this returns false, the user is told and no request is sent.
        if(!AppUtils.isNetworkConnected(owner.requireActivity()))
        {
            Toast.makeText(
                owner.requireActivity(),
                owner.getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        }else {
            val id = owner.stockDetails?.securityID
            // No request is made when stockDetails or its securityID is null.
            id?.let { securityId ->
                Log.e(owner.logTag, "securityID :  " + securityId + "  selectRatio :  " + owner.selectedType + " ratioCat : " + owner.ratioCategory)
                // The fragment's view is the lifecycle owner here, so results are delivered while
                // that view is started.
                owner.viewModel.cashFlow(owner.requireActivity(), securityId, owner.selectedType, "en")
                    .observe(owner.viewLifecycleOwner, ObserverAdapter(FinancialsCashFlowHandler(owner)))
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
