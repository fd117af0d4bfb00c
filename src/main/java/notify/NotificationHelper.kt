package notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalrotra.smezone.R
import com.dalrotra.smezone.view.activity.SplashActivity

/**
 * Posts a push message as a notification. Its tap starts the app at SplashActivity with
 * isFromNotification set, so the stored notification "type" survives the splash and MainActivity
 * opens that section.
 */
object NotificationHelper {
    private const val CHANNEL_ID = "sme_zone_notifications"

    @JvmStatic
    fun show(context: Context, text: String, title: String?) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)
        }
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("isFromNotification", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()
        // Each message gets its own id, so a new one does not replace the last.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }
}
