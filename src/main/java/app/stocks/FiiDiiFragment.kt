/*
 * Requests the daily FiiDii data for a fragment and passes each emitted ApiResult to
 * FiiDiiHandler, which receives the fragment itself. onCreateView inflates the layout and builds
 * the binding by hand from views that must exist. onViewCreated then starts the request, but only
 * when the network is connected. binding has to be assigned before any result reaches the handler.
 */
package app.stocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServerErrorBinding
import app.stock.fetch.StockDetailsViewModel
import app.ui.CommonUtils
import app.ui.binding.NoDataExistBinding
import com.google.android.gms.internal.ads.AppUtils
import com.google.android.gms.internal.ads.FragmentDailyFiiDiiBinding
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.FiiDiiResModel

class FiiDiiFragment : Fragment() {

    lateinit var binding: FragmentDailyFiiDiiBinding
    /**
     * Starts as an empty list, so a read before any result sees an empty list, never null.
     */
    var fiiDiiList: List<FiiDiiResModel> = ArrayList()
    val logTag = FiiDiiFragment::class.java.simpleName

    /**
     * Lazy, so the ViewModel is first fetched in onViewCreated and is scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this)[StockDetailsViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = inflater.inflate(R.layout.fragment_daily_fii_dii, container, false)

        // Builds the error for a missing view. The message names the view's resource, so a layout
        // without that view fails during inflation, not on a later null access.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        val headerBar = rootView.findViewById<View>(R.id.idNoDataExist)
            ?: throw missingView(R.id.idNoDataExist)
        val rvListing = rootView.findViewById<RecyclerView>(R.id.idRvFiiDii)
            ?: throw missingView(R.id.idRvFiiDii)

        val serverView = rootView.findViewById<View>(R.id.serverErrorView)
            ?: throw missingView(R.id.serverErrorView)
        // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
        // here.
        val root = rootView as LinearLayout
        // binding is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = FragmentDailyFiiDiiBinding(
            root,
            NoDataExistBinding.bind(headerBar),
            rvListing,
            ServerErrorBinding.bind(serverView)
        )

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offline, no request is made and the views stay as inflated. The dismiss call closes any
        // progress dialog left open.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            CommonUtils.dismissProgressDialog()
        } else {
            // The observer uses this fragment's view as its lifecycle owner, so it ends with the
            // view.
            viewModel.fetchFiiDiiDaily(
                requireActivity(),
                "en"
            ).observe(viewLifecycleOwner, Observer(FiiDiiHandler(this)))
        }
    }

}
