/*
 * Handles the About Us API result on the AboutUsActivity and fills its views. A loading status
 * shows a progress dialog, and every other status dismisses it. A successful response with status
 * "1" shows the about section and sets its HTML texts. If the app list is not empty, it also
 * builds the list with one extra "view all" row. Errors, a non-"1" status and an empty about list
 * all hide the section.
 */
package app.ui2

import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppListAdapter
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.AboutUsModel
import com.dalrotra.smezone.responseBean.AboutUsResModel
import com.dalrotra.smezone.view.activity.AboutUsActivity

/**
 * Implements the function type, so an instance can be passed wherever an (ApiResult<*>) -> Unit
 * callback is expected.
 */
class AboutUsResponseHandler(private val activity: AboutUsActivity) : (ApiResult<*>) -> Unit {

    override fun invoke(result: ApiResult<*>) {
        when (result.status) {
            ResultStatus.LOADING    -> CommonUtils.showProgressDialog(activity, activity.getString(R.string.please_wait))
            // Error and Failure share one path: log, dismiss the dialog, then pass the about
            // section to AppUtils.hide, as the empty and non-"1" paths also do.
            ResultStatus.ERROR, ResultStatus.EXCEPTION -> {
                Log.e(activity.TAG, "GetAboutUsApi ERROR: ${result.message}")
                CommonUtils.dismissProgressDialog()
                AppUtils.hide(activity.binding.idLLAbout)
            }
            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()
                // A null response gives a null status, and the nullable equals("1", false) then
                // returns false, so that case takes the toast-and-hide branch.
                val response = result.data as AboutUsResModel?
                if (response?.status.equals("1", false)) {
                    // Only the first about entry is used; any later entries are ignored.
                    val info = response?.aboutUsList?.firstOrNull()
                    val iconUrl = response?.url
                    if (info == null) {
                        AppUtils.hide(activity.binding.idLLAbout)
                    } else {
                        activity.binding.idLLAbout.visibility = View.VISIBLE
                        // The title goes to footerText and the content to titleText, each parsed
                        // as legacy-mode HTML. A null or empty value leaves that view's current
                        // text unchanged.
                        info.title?.let { if (it.isNotEmpty()) activity.binding.footerText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
                        info.contentData?.let { if (it.isNotEmpty()) activity.binding.titleText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
                        // toMutableList makes a new list, so adding the view-all row below does
                        // not change info.appsInfoList.
                        val appsInfoList = info.appsInfoList.toMutableList()
                        // With no apps, neither the layout manager nor the adapter is set, and no
                        // view-all row is added.
                        if (appsInfoList.isNotEmpty()) {
                            // Extra entry that links to the full app list in the store
                            val viewAllModel = AboutUsModel.AppsInfoModel().apply {
                                appId = "-100"
                                appName = activity.getString(R.string.view_all_apps)
                                playStoreLink = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
                            }
                            // Added after the real entries, so a list of three apps becomes four
                            // items with this one last.
                            appsInfoList.add(viewAllModel)
                            val adapter = AppListAdapter(activity, appsInfoList, iconUrl!!, activity)
                            activity.binding.list.layoutManager = LinearLayoutManager(activity.binding.list.context)
                            activity.binding.list.adapter = adapter
                        }
                    }
                } else {
                    Toast.makeText(activity.applicationContext, response?.message, Toast.LENGTH_LONG).show()
                    AppUtils.hide(activity.binding.idLLAbout)
                }
            }
        }
    }
}
