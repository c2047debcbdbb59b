/*
 * After a one-second delay, posts a max-priority, silent full-screen notification, but only when
 * the screen is locked and the lockscreen widget is not shown. The full-screen intent starts
 * activityClass in a new task, while tapping the notification opens SplashActivity.
 * PowerUtils.wakeRelease is called at the end whether or not a notification was posted.
 */
package app.click

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.c2f.receiver.UnlockScreenBroadcastReceiver
import com.c2f.splash.SplashActivity
import com.c2f.utils.PowerUtils
import com.c2f.widget.LockscreenWidget
import com.findmyphone.antitheft.R
import kotlinx.coroutines.delay
import app.notification.NotificationChannelHelper
import java.util.UUID

/**
 * Handles screen-locked notification launch after 1s delay
 */
internal suspend fun notificationLaunchJob(
    context: Context,
    activityClass: Class<*>
) {
    delay(1000)

    if (!LockscreenWidget.isShown && UnlockScreenBroadcastReceiver.screenLocked) {
        // Random UUID hash codes serve as request codes, so each call normally gets its own
        // PendingIntent instead of updating an earlier one.
        val fullScreenIntent = PendingIntent.getActivity(
            context,
            UUID.randomUUID().hashCode(),
            Intent(context, activityClass).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val contentIntent = PendingIntent.getActivity(
            context,
            UUID.randomUUID().hashCode(),
            Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // The channel id "769" is the same string as the notify id below; sound and vibration are
        // cleared on the builder.
        val builder = NotificationCompat.Builder(context, "769")
            .setFullScreenIntent(fullScreenIntent, true)
            .setSmallIcon(R.mipmap.ic_notify_launcher)
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(null)

        val notificationManager = NotificationManagerCompat.from(context)
        // Channels exist only from Android O; the channel is registered before configureChannel
        // runs on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannelHelper.createChannel()
            notificationManager.createNotificationChannel(channel)
            NotificationChannelHelper.configureChannel(channel)
        }
        notificationManager.notify(null, 769, builder.build())
    }

    PowerUtils.wakeRelease()
}
