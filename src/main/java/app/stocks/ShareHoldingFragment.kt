/*
 * Reads the stock passed in the fragment arguments and, when AppUtils.isNetworkConnected is true
 * and the stock has a SecurityID, asks the view model for its shareholding dates. The LiveData
 * result is observed against the view's lifecycle by an Observer wrapping a ShareholderDateHandler
 * built with this fragment. shareHoldingList and selectedDate are public mutable state on the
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.google.android.gms.internal.ads.FragmentShareHolderBinding
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel

class ShareHoldingFragment : Fragment() {
    var stockData: OnAllStocksModel? = null
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShareHolderBinding
    /**
     * Nullable yet starts as an empty list, so code that reads it must handle both null and empty.
     */
    var shareHoldingList: MutableList<OnShareHolderDataModel>? = mutableListOf()
    val logTag = ShareHoldingFragment::class.java.simpleName
    var selectedDate: String = ""
    /**
     * Lazily created and scoped to this fragment instance, not to its activity, so it is not
     * shared with sibling fragments.
     */
    val viewModel: StockDetailsViewModel by lazy {
        ViewModelProvider(this)[StockDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareHolderBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        bundle?.getString("key")

        // API 33 and later use the typed getSerializable overload. Older levels cast the untyped
        // result, which is null when the key is missing and throws ClassCastException on a value
        // of another type.
        stockData = if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getSerializable("stocksDetailsData", OnAllStocksModel::class.java)
        } else {
            bundle?.getSerializable("stocksDetailsData") as OnAllStocksModel?
        }

        // When AppUtils.isNetworkConnected is false, no request is made. The progress dialog is dismissed here because
        // no response will arrive to dismiss it.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // Nothing is requested or observed when stockData or its SecurityID is null. The
            // observer is bound to this fragment's view.
            stockData?.securityID?.let { securityId ->
                viewModel.getShareHolderDates(requireActivity(), securityId).observe(viewLifecycleOwner,
                    Observer(ShareholderDateHandler(this)))
            }
        }


    }

    override fun onDetach() {
        super.onDetach()
    }

}
