/*
 * Shows a list of FiiDiiProvisionalModel rows in a RecyclerView, fetched for a type and a time
 * span. onViewCreated first calls fetchData with the fiiDiiType and timeSpan fields, then gives
 * five header text views click listeners, each built with this fragment. fetchData starts
 * FiiDiiProvisionalLoader on the view model's dispatcher and observes the MutableLiveData it
 * fills. By result status it switches among the list, the no-data panel, the server-error panel
 * and a progress dialog. The two style methods recolour a text view as selected or unselected.
 */
package app.dalnezo

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.FiiDiiProvisionalModel
import app.adapter.ProvisionalAdapter
import app.common.BackOrYearlyClickListener
import app.ui2.BusinessNewsClickListener
import app.ui2.FeedbackClickListener
import app.ui2.OptionClickListener
import app.ui2.PeriodClickListener
import app.ui.CommonUtils
import app.ui.DividerDecoration
import app.stock.fetch.FiiDiiProvisionalLoader
import app.stock.fetch.StockDetailsViewModel
import app.ui.binding.SummaryPanelBinding
import app.repository.ApiResult
import app.repository.ResultStatus
import kotlinx.coroutines.launch
import java.util.ArrayList

class FiiDiiProvisionalFragment : Fragment() {

    lateinit var binding: SummaryPanelBinding
    /**
     * Replaced by each non-null SUCCESS list; it starts empty, so it stays empty until a load
     * succeeds.
     */
    var fiiDiiList: List<FiiDiiProvisionalModel> = ArrayList()
    /**
     * onViewCreated passes this and timeSpan as the first request, "fii" with span "D".
     */
    var fiiDiiType: String = "fii"
    var timeSpan: String = "D"
    /**
     * Lazy, so the ViewModelProvider is only created on first use; it is scoped to this fragment,
     * not to the activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[StockDetailsViewModel::class.java] }
    val logTag: String = FiiDiiProvisionalFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        val view = inflater.inflate(R.layout.fragment_cm_provisional, container, false)
        // The binding is lateinit, so onViewCreated and fetchData must only run after this
        // assignment or the property access throws.
        binding = SummaryPanelBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first load starts before any listener is attached.
        fetchData(
            fiiDiiType = this.fiiDiiType,
            timeSpan = this.timeSpan
        )
        //Listeners

        binding.thirdText.setOnClickListener(OptionClickListener(1, this))
        binding.secondText.setOnClickListener(FeedbackClickListener(1, this))
        binding.firstText.setOnClickListener(PeriodClickListener(1, this))
        binding.fourthText.setOnClickListener(BusinessNewsClickListener(1, this))
        binding.fifthText.setOnClickListener(BackOrYearlyClickListener(3, this))
    }

    /**
     * Each call makes a new LiveData and a new observer tied to viewLifecycleOwner, so it needs a
     * live view. Observers from earlier calls stay registered until that view is destroyed.
     */
    fun fetchData(fiiDiiType: String, timeSpan: String) {
        // When offline, no request is made: a toast is shown and any open progress dialog is
        // dismissed.
        if (AppUtils.isNetworkConnected(requireActivity())) {

            // The activity is read here on the calling thread, so the coroutine block only uses
            // the captured value.
            val activity = requireActivity()
            // The loader runs on the view model's scope and posts its results to liveData
            val liveData = MutableLiveData<ApiResult<List<FiiDiiProvisionalModel>>>()
            viewModel.launch(
                viewModel.dispatcher,
                block = { FiiDiiProvisionalLoader(
                    callback = liveData,
                    activity = activity,
                    type = fiiDiiType,
                    timeSpan = timeSpan,
                    lang = "en"
                )() }
            )
            // The fragment's view is the lifecycle owner, so delivery stops when the view goes.
            liveData.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    // SUCCESS hides the server-error panel and closes the dialog first. A null
                    // list and an empty list both end with the no-data panel shown and the list
                    // hidden.
                    ResultStatus.SUCCESS -> {
                        AppUtils.hide(binding.serverErrorView.idllServerError)
                        CommonUtils.dismissProgressDialog()
                        val provisionalList = result.data
                        if (provisionalList != null) {
                            fiiDiiList = provisionalList
                            Log.e(logTag, "ResultData : ${Gson().toJson(fiiDiiList)}")
                            if (fiiDiiList.isNotEmpty()) {
                                // A fresh layout manager and adapter are set on every non-empty
                                // success, so the list always shows the latest result.
                                binding.idRvFiiDii.layoutManager = LinearLayoutManager(requireActivity())
                                Log.e(logTag, "generatedData : ${Gson().toJson(fiiDiiList)}")
                                val provisionalAdapter =
                                    ProvisionalAdapter(requireActivity(), fiiDiiList)
                                val dividerDrawable = ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.divider
                                )
                                binding.idRvFiiDii.addItemDecoration(DividerDecoration(dividerDrawable))
                                binding.idRvFiiDii.adapter = provisionalAdapter
                                binding.idRvFiiDii.visibility = View.VISIBLE
                                AppUtils.hide(binding.idNoDataExist.idllNoDataExist)

                                AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
                            } else {
                                binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                                AppUtils.hide(binding.idRvFiiDii)
                            }
                        } else {
                            binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                            AppUtils.hide(binding.idRvFiiDii)
                        }
                    }

                    // The dialog opened here is closed by the SUCCESS, ERROR and EXCEPTION
                    // branches.
                    ResultStatus.LOADING -> {
                        CommonUtils.showProgressDialog(
                            requireActivity(),
                            getString(R.string.please_wait)
                        )
                    }

                    // Both failure kinds first show the no-data panel. Only a message equal,
                    // case-sensitively, to the timeOutException string swaps it for the
                    // server-error panel. A null message or one differing only in case keeps the
                    // no-data panel.
                    ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                        Log.e(logTag, "getFiiDiiProvisional ERROR: ${result.message}")
                        CommonUtils.dismissProgressDialog()
                        binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                        AppUtils.hide(binding.idRvFiiDii)
                        if (result.message.equals(getString(R.string.timeOutException), false)) {
                            binding.serverErrorView.idllServerError.visibility = View.VISIBLE
                            AppUtils.hide(binding.idNoDataExist.idllNoDataExist)
                        }
                    }
                }
            }
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            CommonUtils.dismissProgressDialog()
        }
    }

    //Styling

    fun applyTabStyle(tabTextView: TextView, isSelected: Boolean) {
        // Selected gets a colorPrimary tint with grey_f9fa text; unselected swaps the two colours.
        if (isSelected) {
            // Selected tab style
            tabTextView.backgroundTintList =
                ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary))
            tabTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_f9fa))
        } else {
            // Unselected tab style
            tabTextView.backgroundTintList =
                ColorStateList.valueOf(requireActivity().getColor(R.color.grey_f9fa))
            tabTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        }
    }

    /**
     * Uses the same colour swap as applyTabStyle.
     */
    fun applyToggleStyle(timeTextView: TextView, isSelected: Boolean) {
        if (isSelected) {
            // Selected tab style
            timeTextView.backgroundTintList =
                ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary))
            timeTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_f9fa))
        } else {
            // Unselected tab style
            timeTextView.backgroundTintList =
                ColorStateList.valueOf(requireActivity().getColor(R.color.grey_f9fa))
            timeTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
