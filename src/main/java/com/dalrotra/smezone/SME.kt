package com.dalrotra.smezone

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.dalrotra.smezone.ads.AppOpenManager

/**
 * The application. Screens record analytics events through the companion; with no analytics
 * library in the app, each event is written to the log under the tag "SME".
 */
class SME : Application() {

    override fun onCreate() {
        super.onCreate()
        appOpenManager = AppOpenManager(this)
    }

    companion object {
        private const val TAG = "SME"

        /** When set, MainActivity does not ask for the notification permission. */
        @JvmField
        var skipPrompt: Boolean = false

        @JvmField
        var appOpenManager: AppOpenManager? = null

        /** Records event [event] for item [itemName] of content type [contentType]. */
        @JvmStatic
        fun logEvent(context: Context, itemName: String?, contentType: String?, event: String) {
            Log.i(TAG, "event=$event item_name=$itemName content_type=$contentType screen=${context.javaClass.simpleName}")
        }

        /** Records that Back was pressed on [activity]. */
        @JvmStatic
        fun logBackPress(activity: Activity) =
            logEvent(activity, activity.javaClass.simpleName, "back_press", "back_press")
    }
}
