package com.dalrotra.smezone.view.activity

import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import com.dalrotra.smezone.R
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J32 feedback and J33 web reports: the screens the More section opens. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    @Before
    fun startServer() {
        LocalApiServer.start()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun blankFeedbackIsNotSent() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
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
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Thank you for your feedback") == true }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webReportsLoadTheirPages() {
        val nav = Robolectric.buildActivity(NAVActivity::class.java).setup().get()
        val navPage = shadowOf(nav.findViewById<WebView>(R.id.idNavWebView)).lastLoadedUrl
        assertTrue(navPage.startsWith("https://m.investwell.in/hc/newnav.jsp?"))
        val top = Robolectric.buildActivity(TopPerformingActivity::class.java).setup().get()
        assertEquals("https://reports.example/hc/sipperformencereport.jsp?bid=YOUR_BID",
            shadowOf(top.findViewById<WebView>(R.id.idNavWebView)).lastLoadedUrl)
        assertEquals(nav.getString(R.string.top_performing_title), top.binding.header.titleText.text.toString())
    }
}
