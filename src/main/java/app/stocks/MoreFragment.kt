/*
 * Builds the More screen: a header, an app version label, a notification-permission prompt, and
 * rows that each get their own listener object holding this fragment. openSelectedScreen launches
 * one of four activities, chosen by the value of selectedTab. A visit event is logged every time
 * the fragment resumes.
 */
package app.stocks

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.SME
import com.dalrotra.smezone.view.activity.AboutUsActivity
import com.dalrotra.smezone.view.activity.FeedbackActivity
import com.dalrotra.smezone.view.activity.NAVActivity
import com.dalrotra.smezone.view.activity.TopPerformingActivity
import app.ui.DisclaimerDialog
import app.common.ClickHandler

class MoreFragment : Fragment(), DisclaimerDialog.DisclaimerListener {
    lateinit var binding: MoreBinding
    var selectedTab = -1
    lateinit var infoDialog: DisclaimerDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        binding = MoreBinding.bind(view)
        binding.header.title.text = getString(R.string.more)
        // accessing packageInfo
        var packageInfo: PackageInfo? = null
        // If there is no context or the package lookup throws, packageInfo stays null and the
        // label shows "Version : null".
        if (context != null) {
            try {
                packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // accessing app version
        binding.tvVersion.text = "Version : ${packageInfo?.versionName}"
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, neither branch
        // runs and both views keep the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                AppUtils.show(binding.idViewNoti)
                AppUtils.show(binding.idAllowNoti)
            } else {
                AppUtils.hide(binding.idViewNoti)
                AppUtils.hide(binding.idAllowNoti)
            }
        }
        // This listener is attached on every API level, even when its row has been hidden.
        binding.idAllowNoti.setOnClickListener(NotificationPermissionClickListener(this))
        binding.llDisclaimer.setOnClickListener(ClickHandler(1, this))
        binding.llFeedback.setOnClickListener(FeedbackRowClickListener(this))
        binding.llAbout.setOnClickListener(TabClickListener(0, this))
        // Two different ActionClickListener classes are used here, so both are written with full
        // package names. Their arguments come in opposite order.
        binding.llLatestNAV.setOnClickListener(app.ui.ActionClickListener(this, 1))
        binding.llTopPerforming.setOnClickListener(app.ui2.ActionClickListener(1, this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This event fires on each resume, including a return from an activity opened here, not
        // only on first creation.
        SME.logEvent(requireActivity(), "more_click", "morefragment_visit", "more_click")
    }

    fun openSelectedScreen() {
        // Only the values 4 to 7 start an activity. Any other value, including the initial -1,
        // does nothing.
        when (selectedTab) {
            4 -> AppUtils.startActivity(requireActivity(), Intent(requireActivity(), AboutUsActivity::class.java))
            5 -> AppUtils.startActivity(requireActivity(), Intent(requireActivity(), FeedbackActivity::class.java))
            6 -> AppUtils.startActivity(requireActivity(), Intent(requireActivity(), NAVActivity::class.java))
            7 -> AppUtils.startActivity(requireActivity(), Intent(requireActivity(), TopPerformingActivity::class.java))
        }
    }

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Empty, so confirming the disclaimer dialog triggers nothing in this fragment.
     */
    override fun onConfirm(infoDialogTAG: String) {

    }
}
