/*
 * Robolectric tests of MainActivity's background services and of the push notification service:
 * the version check, one-time device registration for a push token, notifications built from push
 * payloads, and the notification permission request. setUp resets shared state before each test.
 * It starts the local server, sets ANDROID_ID, clears SME.skipPrompt and the StockTipsSharedPref
 * preferences, and stores a view count that means no app-open ad is due. Outcomes depend on
 * network replies, so the tests wait with runUntil, which advances the main looper and real time
 * together. They observe results through preferences, shown dialogs, logs and posted
 * notifications.
 */
package com.dalrotra.smezone

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import app.stocks.ResultsFragment
import app.ui.PrefManager
import com.dalrotra.smezone.notification.MyFirebaseMessagingService
import com.dalrotra.smezone.view.activity.MainActivity
import com.dalrotra.smezone.view.activity.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** J3 version check, J4 device registration, J5 push notifications, J6 notification permission. */
@RunWith(RobolectricTestRunner::class)
class MainServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks PrefManager.getInstance again.
     */
    private val prefs get() = PrefManager.getInstance(app)

    @Before
    fun setUp() {
        LocalApiServer.start()
        // A device has an ANDROID_ID; Robolectric leaves it unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        // A static flag that the permission test expects to turn true, so every test starts it at
        // false.
        SME.skipPrompt = false
        // commit is synchronous, so the clear is written before any activity in the test reads
        // these preferences.
        prefs.context.getSharedPreferences("StockTipsSharedPref", Context.MODE_PRIVATE).edit().clear().commit()
        // No app-open ad is due, so the splash goes on by itself.
        prefs.putInt(5, "appOpenAdViewCount")
    }

    /** Runs the main looper with the wall clock until done() holds. */
    private fun runUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        // The condition is checked before each step, so one that already holds returns at once.
        // Otherwise the loop fails with "timed out" after timeoutMs of real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * The update dialog is told apart from other dialogs, such as the progress dialog, by having a
     * tvTitle view. The latest such dialog is returned, or null.
     */
    private fun updateDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<TextView>(R.id.tvTitle) != null }

    /**
     * Searches every log line written so far in the test, whatever its tag.
     */
    private fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }

    @Test
    fun versionCheckOffersTheUpdateOnlyWhenTheServerKnowsANewerVersion() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The version check counts as done once it has stored a non-empty "source" preference; the
        // same answer sets bannerAd to "1".
        runUntil { prefs.getString("source").isNotEmpty() }
        // The home section's progress dialog may show; no update dialog does.
        assertNull(updateDialog())
        assertEquals("1", prefs.getString("bannerAd"))

        // A versionCode of 0 makes the installed app older than the version the server reports, so
        // the next MainActivity offers the update with a Cancel button.
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals("New Version Available", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        val cancel = dialog.findViewById<TextView>(R.id.tvCancel)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        assertFalse(dialog.isShowing)

        // A forced update offers no Cancel.
        System.setProperty("smezone.api.force_update", "1")
        // With the force_update property set, the dialog must hide Cancel. The property is cleared
        // in finally, so later tests get an optional update again.
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            runUntil { updateDialog()?.isShowing == true }
            assertEquals(View.GONE, updateDialog()!!.findViewById<TextView>(R.id.tvCancel).visibility)
        } finally {
            System.clearProperty("smezone.api.force_update")
        }
    }

    @Test
    fun deviceIsRegisteredOnceForAPushToken() {
        // Registration ends by copying the token into old_push_token, which is what the wait
        // watches; deviceAdd marks the device as registered.
        prefs.putString("pushToken", "token-j4")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil { prefs.getString("old_push_token") == "token-j4" }
        assertTrue(prefs.context.getSharedPreferences("StockTipsSharedPref", Context.MODE_PRIVATE).getBoolean("deviceAdd", false))
        assertTrue(logged("Device added successfully"))

        // Pausing and resuming gives the activity a chance to register again. After 2.5 s of
        // looper time plus real time, no "Device already added" reply may have been logged.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(logged("Device already added"))
    }

    @Test
    fun aPushWithATypeAndMessagePostsANotificationWhoseTapOpensThatSection() {
        // The service is created directly and handed a RemoteMessage whose data holds title,
        // message and type at the top level.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "SME results")
            putString("message", "New half-yearly results are out")
            putString("type", "2")
        }))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        val notification = notifications[0]
        assertEquals("SME results", shadowOf(notification).contentTitle.toString())
        assertEquals("New half-yearly results are out", shadowOf(notification).contentText.toString())

        // The notification's PendingIntent targets SplashActivity; its saved intent is replayed
        // through the splash to see where it leads.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        var next = shadowOf(app).nextStartedActivity
        // next keeps the first started intent, whether it was recorded during the splash's setup
        // or later in the wait.
        runUntil { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Type "2" opens the Results section, and the stored "type" preference is emptied once the
        // main screen has used it.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame_layout) is ResultsFragment)
        assertEquals("", prefs.getString("type"))
    }

    @Test
    fun aPushWhoseFieldsComeNestedInDataIsShown() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Here the fields arrive as a JSON string under "data", next to an unrelated "note" key;
        // exactly one notification must show the nested message.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("data", """{"title":"SME results","message":"Results are out","type":"2"}""")
            putString("note", "sent today, once")
        }))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Results are out", shadowOf(notifications.single()).contentText.toString())
    }

    @Test
    fun mainScreenAsksForTheNotificationPermissionWhenNotificationsAreOff() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With notifications disabled, the main screen requests POST_NOTIFICATIONS while starting.
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        // Robolectric only records the request, so the test grants the permission and delivers the
        // result callback itself.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        // A granted result sets SME.skipPrompt and logs a notification_permission event with
        // item_name=granted.
        assertTrue(SME.skipPrompt)
        assertTrue(logged("event=notification_permission item_name=granted"))
    }
}
