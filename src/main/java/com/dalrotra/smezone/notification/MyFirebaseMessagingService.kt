package com.dalrotra.smezone.notification

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalrotra.smezone.R
import com.dalrotra.smezone.SME
import app.ui.PrefManager
import org.json.JSONException
import org.json.JSONObject
import notify.NotificationHelper

/**
 * Data and notification payloads are handled separately, so a message carrying both a data
 * "message" and a notification body shows two notifications.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.e(TAG, "From: " + remoteMessage.from)

        // data
        if (remoteMessage.data.isNotEmpty()) {
            Log.e(TAG, "Message data payload: " + remoteMessage.data)

            try {
                // A failure here or in handleDataPayload is only logged, so the notification block
                // below still runs.
                val json = JSONObject(remoteMessage.data)
                handleDataPayload(remoteMessage.data.toString(), json)
            } catch (e: Exception) {
                Log.e(TAG, "Exception: " + e.message)
            }

        }

        // notification
        if (remoteMessage.notification != null) {

            // body
            Log.e(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)

            // A notification with no body shows nothing. The title is always the app name.
            remoteMessage.notification!!.body?.let {
                NotificationHelper.show(
                    this,
                    it,
                    getString(R.string.app_name)
                )
            }
        }
    }

    /**
     * Called when a new FCM registration token is generated.
     */
    override fun onNewToken(token: String) {
        Log.e(TAG, "Refreshed token: $token")

        // The token is only saved locally under "pushToken". Nothing here sends it over the
        // network.
        saveRegistrationToken(token)
    }

    /**
     * Stores the FCM registration token in the preferences.
     *
     * @param token The new token.
     */
    private fun saveRegistrationToken(token: String) {
        Log.e(TAG, "sendRegistrationTokenToServer(" + token + ")")
        val prefManager = PrefManager.getInstance(applicationContext)
        prefManager.putString("pushToken", token)

    }

    /**
     * Handle data payload of FCM messages.
     */
    fun handleDataPayload(p: String, json: JSONObject) {
        Log.e(TAG, "push json: " + json)

        try {
            var data = json
            // When the payload has a "data" key, fields are read from that nested object, which is
            // parsed from its JSON text. Otherwise they are read from the top level. A parse failure is
            // logged and nothing is shown.
            if (json.has("data"))
                data = JSONObject(json.getString("data"))

            // Missing keys become "", so the checks below treat an absent key and an empty value
            // the same way.
            val title = if (data.has("title")) data.getString("title") else ""
            val type = if (data.has("type")) data.getString("type") else ""
            val message = if (data.has("message")) data.getString("message") else ""
            val timestamp =
                if (data.has("timestamp"))
                    data.getString("timestamp")
                else
                    ""
            val imageUrl =
                if (data.has("image"))
                    data.getString("image")
                else
                    ""
            val thumbnailUrl =
                if (data.has("thumbnail"))
                    data.getString("thumbnail")
                else
                    ""
            val link =
                if (data.has("link"))
                    data.getString("link")
                else
                    ""

            // This event is recorded for every payload that parses, whether or not a notification
            // is shown.
            SME.logEvent(applicationContext, "noti_click", "notification", "noti_click")

            // An empty type leaves the previously stored "type" untouched.
            if (type.isNotEmpty()) {
                // store the notification type
                val prefManager =
                    PrefManager.getInstance(applicationContext)
                prefManager.putString("type", type)
            }

            // show the notification when the payload carries a message
            if (message.isNotEmpty()
            ) {
                // The title is "" when the payload has none.
                NotificationHelper.show(
                    this,
                    message,
                    title
                )
            }

        } catch (e: JSONException) {

            Log.e(TAG, "Json Exception: " + e.message)
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e.message)
        }

    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
