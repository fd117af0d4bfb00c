/*
 * Reacts to a pick in the results-type spinner by fetching growth-pattern data for the chosen
 * type. Each selection stores the type's id on the FundaGrowthFragment and hides the info view.
 * When the device is online, it then launches GrowthPatternFetch in the fragment's view model and
 * hands the results to a FundaGrowthResponseHandler that observes a new LiveData.
 */
package app.stocks

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.repository.ApiResult
import app.stock.fetch.GrowthPatternFetch
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import com.dalrotra.smezone.responseBean.OnFundaGrowthModel
import kotlinx.coroutines.launch

/** AdapterView.OnItemSelectedListener for the results-type spinner. */
class FundaGrowthTypeListener(
    val fragment: FundaGrowthFragment,
    val resultTypeData: List<OnFundaResultsTypeModel>,
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes resultTypeData, so that list must follow the spinner's item order. The
        // id is kept as a string.
        fragment.selectedRatio = resultTypeData[position].id.toString()
        AppUtils.hide(fragment.binding.idllInfo)
        if (!AppUtils.isNetworkConnected(fragment.requireActivity())) {
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            // Offline, any open progress dialog is closed and no request is made, though
            // selectedRatio already holds the new choice.
            CommonUtils.dismissProgressDialog()
            return
        }
        // A null stock skips the request.
        val securityID = fragment.stocksDetailsModel?.securityID ?: return
        Log.e(
            fragment.logTag,
            "securityID :  $securityID  selectRatio :  ${fragment.selectedRatio} ratioCat : ${fragment.emptyString}"
        )
        val viewModel = fragment.viewModel
        // Reading these into locals lets the coroutine use the activity and type chosen at this
        // selection.
        val activity = fragment.requireActivity()
        val ratio = fragment.selectedRatio
        // Each selection gets its own LiveData and observer tied to the fragment view's lifecycle.
        // Earlier observers stay attached to their own LiveData until the view is destroyed.
        val result = MutableLiveData<ApiResult<List<OnFundaGrowthModel>>>()
        viewModel.launch(viewModel.coroutineContext, block = { GrowthPatternFetch(result, activity, securityID, ratio, "en")() })
        result.observe(fragment.viewLifecycleOwner, Observer(FundaGrowthResponseHandler(fragment)))
    }
}
