/*
 * Robolectric tests for the screens reached from the More section, run against a local API server.
 * They cover feedback rejection and sending, the URLs loaded by two web-report activities, and the
 * About Us screen and its app list. They also cover the disclaimer dialog's open and close, and
 * the notification row that hides once permission is granted. Asynchronous results are awaited
 * through a 15-second waitFor. Dialog and permission steps idle the main looper after each click.
 */
package com.dalrotra.smezone.view.activity

import app.stocks.DetailScreens
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.stocks.MoreFragment
import app.ui.DisclaimerDialog
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dev.LaunchSession
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J31 about us, J32 feedback, J33 web reports, J34 disclaimer, J6 allow notifications: what the More section opens. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    @Before
    fun startServer() {
        // The server is started before every test, and its returned address is ignored here.
        LocalApiServer.start()
    }

    private fun waitFor(condition: () -> Boolean) = DetailScreens.waitFor(15_000, condition)

    @Test
    fun blankFeedbackIsNotSent() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Text of only spaces counts as blank, so the error toast is shown and the activity is
        // left open.
        activity.findViewById<EditText>(R.id.etFeedback).setText("   ")
        activity.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        assertEquals(activity.getString(R.string.feedback_error), ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun feedbackIsSentAndTheServersAnswerShown() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etFeedback).setText("The results tab is handy")
        activity.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        // Sending is asynchronous, so the test waits for the thank-you toast before expecting the
        // activity to finish.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Thank you for your feedback") == true }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webReportsLoadTheirPages() {
        val nav = Robolectric.buildActivity(NAVActivity::class.java).setup().get()
        val navPage = shadowOf(nav.findViewById<WebView>(R.id.idNavWebView)).lastLoadedUrl
        // Only the start of the URL, up to the query mark, is compared for this page.
        assertTrue(navPage.startsWith("https://m.investwell.in/hc/newnav.jsp?"))
        val top = Robolectric.buildActivity(TopPerformingActivity::class.java).setup().get()
        assertEquals("https://reports.example/hc/sipperformencereport.jsp?bid=YOUR_BID",
            shadowOf(top.findViewById<WebView>(R.id.idNavWebView)).lastLoadedUrl)
        assertEquals(nav.getString(R.string.top_performing_title), top.binding.header.titleText.text.toString())
    }

    private fun moreSection(): MoreFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView and binding work as soon
        // as this returns.
        return MoreFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    @Test
    fun aboutUsFromMoreShowsTheTextAndOurOtherApps() {
        val more = moreSection()
        more.requireView().findViewById<android.view.View>(R.id.llAbout).performClick()
        // Robolectric only records the started intent, so the test builds AboutUsActivity itself
        // from that intent.
        val next = shadowOf(more.requireActivity()).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, next.component!!.className)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, next).setup().get()
        val apps = about.findViewById<RecyclerView>(R.id.idRvApps)
        // The app list fills asynchronously, so its exact count of 3 is asserted only after it
        // becomes non-empty.
        waitFor { (apps.adapter?.itemCount ?: 0) > 0 }
        assertTrue(about.findViewById<TextView>(R.id.idTvContent).text.startsWith("Prices, results, deals and news"))
        assertEquals(3, apps.adapter!!.itemCount)
    }

    @Test
    fun disclaimerOpensFromMoreAndClosesWithOk() {
        val more = moreSection()
        more.requireView().findViewById<android.view.View>(R.id.llDisclaimer).performClick()
        // The dialog is added to the fragment's child manager by a transaction, which must run
        // before it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = more.childFragmentManager.findFragmentByTag("DisclaimerDialog") as DisclaimerDialog
        assertEquals(more.getString(R.string.disclaimer_msg), dialog.binding.tvMessage.text.toString())
        dialog.binding.tvPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup after OK shows the dialog fragment was removed, not merely hidden.
        assertEquals(null, more.childFragmentManager.findFragmentByTag("DisclaimerDialog"))
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given string
     * exactly, or null if none matches.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun allowNotificationsExplainsWhyThenAsksAndHidesTheRowOnceAllowed() {
        val more = moreSection()
        LaunchSession.addNotificationsPermissionGroup(more.requireActivity().application)
        assertEquals(View.VISIBLE, more.binding.idViewNoti.visibility)
        more.binding.idAllowNoti.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An explaining dialog appears first, and the permission request is checked only after its
        // OK button is clicked.
        val reason = ShadowDialog.getLatestDialog()
        assertTrue(reason.isShowing)
        viewWithText(reason.window!!.decorView, "OK")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = more.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // The permission is granted in the shadow application before the result is delivered, so
        // both the result array and any later check of the permission report it as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, more.binding.idViewNoti.visibility)
    }
}
