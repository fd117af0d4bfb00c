/*
 * Handles the submit click of a FeedbackActivity when mode is 0: it checks connectivity and the
 * typed text, then sends the feedback through the activity's view model and reacts to the
 * request's states. Each click creates a fresh MutableLiveData, and FeedbackSend, launched in the
 * view model's request context, writes into it. An observer bound to the activity shows or
 * dismisses the progress dialog, toasts the server message and shows an interstitial on success.
 * Cases that send nothing fall through to one toast of a string resource.
 */
package app.ui2

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.stock.fetch.FeedbackSend
import app.ui.CommonUtils
import kotlinx.coroutines.launch
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.FeedbackResModel
import com.dalrotra.smezone.view.activity.FeedbackActivity
import com.dalrotra.smezone.view.activity.FunctionObserver
import app.ads.AdHelper
import app.repository.ApiResult
import app.repository.ResultStatus

/**
 * Mode 0 expects a FeedbackActivity as target; the overview's NSE tab is app.stocks.NsePanelClickListener.
 */
class SubmitClickHandler(
    private val mode: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = target as FeedbackActivity
                // message holds the string resource shown when nothing is sent: check_connection
                // when offline, feedback_error when the text is empty or blank.
                val message =
                    when {
                        !AppUtils.isNetworkConnected(activity) -> R.string.check_connection
                        else -> {
                            val feedback = activity.binding.input.text.toString()
                            // Text made only of whitespace, such as "   ", is rejected along with
                            // empty text.
                            if (feedback.isNotEmpty() && !feedback.isBlank()) {
                                // Send the feedback and follow the request's progress.
                                val viewModel = activity.viewModel
                                val appId = CommonUtils.DEFAULT_PREFIX
                                val result = MutableLiveData<ApiResult<FeedbackResModel>>()
                                // FeedbackSend gets the result LiveData first so the observer
                                // below can follow it; invoking the created object with () runs
                                // the request inside the launched coroutine.
                                viewModel.launch(
                                    viewModel.requestContext(),
                                    block = { FeedbackSend(result, activity, appId, "", "", feedback)() },
                                )
                                // Each click adds a new observer on a new LiveData, so earlier
                                // clicks keep their own observers; LiveData stops delivering once
                                // the activity's lifecycle is destroyed.
                                result.observe(
                                    activity,
                                    FunctionObserver { data ->
                                        val apiResult = data as ApiResult<FeedbackResModel>
                                        // SUCCESS ends the wait, LOADING shows it, and ERROR and
                                        // EXCEPTION end it and log.
                                        when (apiResult.status) {
                                            ResultStatus.SUCCESS -> {
                                                CommonUtils.dismissProgressDialog()
                                                // This feedback shadows the typed text and is the
                                                // server's response model; only a success value
                                                // equal to "1" counts.
                                                val feedback = apiResult.data
                                                if (feedback!!.getSuccess().equals(
                                                        "1",
                                                        false,
                                                    )
                                                ) {
                                                    Toast
                                                        .makeText(
                                                            activity,
                                                            feedback.getMsg().toString(),
                                                            Toast.LENGTH_SHORT,
                                                        ).show()
                                                    // The interstitial follows the success toast and is
                                                    // shown for no other reply.
                                                    AdHelper.showInterstitial(activity)
                                                } else {
                                                    Log.e(
                                                        activity.logTag,
                                                        "sendFeedbackApi--${feedback.getMsg()}",
                                                    )
                                                }
                                            }

                                            ResultStatus.LOADING -> {
                                                CommonUtils.showProgressDialog(
                                                    activity,
                                                    activity.getString(R.string.please_wait),
                                                )
                                            }

                                            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                                                CommonUtils.dismissProgressDialog()
                                                Log.e(
                                                    activity.logTag,
                                                    "FetchTokenApi ERROR: ${apiResult.message}",
                                                )
                                            }
                                        }
                                    },
                                )
                                return
                            }
                            R.string.feedback_error
                        }
                    }
                // Reached only for the offline and empty-text cases, since the send path returns
                // earlier.
                Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show()
                return
            }
        }
    }
}
