/*
 * Shows one recall notification from a NotificationContent. The title and text come from the same
 * index, and the icon comes from that index wrapped around the icons array. Because the channel
 * and id are fixed, each call replaces the earlier recall notification rather than stacking a new
 * one.
 */
package notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.c2f.notification.NotificationHandlerActivity
import com.findmyphone.antitheft.R

/** Posts the recall notification; tapping it opens the app through NotificationHandlerActivity with cat "static". */
object RecallNotification {
    const val CHANNEL_ID = "recall"
    const val NOTIFICATION_ID = 212

    @JvmStatic
    fun show(context: Context, content: NotificationContent) {
        val manager = NotificationManagerCompat.from(context)
        // Channels exist only from Android O; earlier versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(context, NotificationHandlerActivity::class.java)
            .putExtra("cat", "static")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is NOTIFICATION_ID, so every recall notification shares one pending
        // intent, and FLAG_UPDATE_CURRENT refreshes it.
        val pending = PendingIntent.getActivity(
            context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // For example, index 7 with 3 icons uses icons[1]. Titles and descriptions are not
        // wrapped, so index must be below both their sizes, and a negative index fails on all
        // three arrays.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(content.icons[content.index % content.icons.size])
            .setContentTitle(content.titles[content.index])
            .setContentText(content.descriptions[content.index])
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
