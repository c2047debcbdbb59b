/*
 * Posts one notification built from fields a caller sets beforehand, so every field must be filled
 * before post runs. On Android O and later post registers a high-importance channel named after
 * the title. It then builds a tap intent to the main screen that carries the tag and wraps it in
 * an immutable PendingIntent.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.c2f.main.MainActivity

/**
 * A notification that opens the app with "cat" = [tag] when tapped; the fields are filled by a
 * configurator (app.nativeads.ViewActionHandler case 3 for the ringing alert), then [post] shows it.
 */
class NotificationBuilder {
    @JvmField var channelId = ""
    @JvmField var notificationId = 0
    @JvmField var title = ""
    @JvmField var iconRes = 0
    @JvmField var requestCode = 0
    @JvmField var ongoing = false
    @JvmField var tag = ""

    fun post(context: Context) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel's importance is fixed when its id is first created, so a later call with
            // the same channelId can't raise or lower it.
            manager.createNotificationChannel(NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH))
        }
        val intent = MainActivity.createMainIntent(context, tag).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With FLAG_UPDATE_CURRENT, a pending intent with the same requestCode gets the newest
        // extras, so the latest tag is the one delivered.
        val pending = PendingIntent.getActivity(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconRes)
            .setContentTitle(title)
            .setOngoing(ongoing)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        // Posting again with the same notificationId replaces the shown notification instead of
        // adding a second one.
        manager.notify(notificationId, notification)
    }
}
