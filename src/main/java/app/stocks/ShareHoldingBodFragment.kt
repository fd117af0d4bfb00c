/*
 * Shows directors for one stock. The stock comes from the fragment arguments, and the layout is
 * bound through FilterListSpinnerBinding. If the network check passes and the stock has a security
 * ID, a CompanyDirectorYearFetch block runs in the view model's coroutine scope with a LiveData
 * created locally. That LiveData is observed with the view's lifecycle, and
 * ShareHoldingBodObserver passes each ApiResult to YearTypeResultHandler, which is given this
 * fragment.
 */
package app.stocks

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnCompanyDirectorYearModel
import app.stock.fetch.CompanyDirectorYearFetch
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.binding.FilterListSpinnerBinding

class ShareHoldingBodFragment : Fragment() {

    val logTag = ShareHoldingBodFragment::class.java.simpleName

    val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }

    lateinit var binding: FilterListSpinnerBinding
    var stocksModel: OnAllStocksModel? = null
    var directors : List<OnCompanyDirectorModel> = ArrayList()
    var date = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val mView = inflater.inflate(R.layout.fragment_share_holding_bod, container, false)
        // binding is lateinit and is set only here, so nothing may read it before onCreateView has
        // run.
        binding = FilterListSpinnerBinding.bind(mView)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val bundle = arguments
        bundle?.getString("key")
        // On API 33 and later, the typed getSerializable overload is used; older releases use the
        // untyped call with a nullable cast, so a missing argument leaves stocksModel null.
        stocksModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
            else
                bundle?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            // Without a connection, no fetch starts and no observer is attached, but a progress
            // dialog left open elsewhere is still dismissed.
            CommonUtils.dismissProgressDialog()
        } else {

            // A null stock or security ID skips both the fetch and the observer.
            stocksModel?.securityID?.let { securityId ->

                val directorYearData = MutableLiveData<ApiResult<List<OnCompanyDirectorYearModel>>>()
                // The fetch is wrapped in a suspend lambda so it can be passed as the launch
                // block; requireActivity() is evaluated only when the block runs.
                val directorYearFetcher: suspend CoroutineScope.() -> Unit = { CompanyDirectorYearFetch(
                    directorYearData,
                    requireActivity(),
                    securityId,
                    "en"
                ) }

                // The view model is used as a CoroutineScope with its own coroutineContext, so the
                // work is tied to that context rather than to this view.
                viewModel.launch(viewModel.coroutineContext, block = directorYearFetcher)

                // Observation is tied to this fragment view's lifecycle and ends with the view.
                directorYearData.observe(
                    viewLifecycleOwner,
                    ShareHoldingBodObserver(YearTypeResultHandler(this))
                )
            }
        }
    }

    /**
     * Adapts a plain function to the LiveData Observer interface. Equality and hash code come from
     * the wrapped function, so two observers that wrap the same function instance compare equal.
     */
    class ShareHoldingBodObserver(private val function: (ApiResult<*>) -> Unit) : Observer<ApiResult<*>> {

        fun getFunction(): Function1<ApiResult<*>, Unit> = function

        override fun onChanged(value: ApiResult<*>) = function(value)

        override fun equals(other: Any?): Boolean {
            return (other is ShareHoldingBodFragment.ShareHoldingBodObserver && function == other.function)
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
