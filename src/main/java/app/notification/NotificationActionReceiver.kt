/*
 * Rebuilds the owning service's notification when an ".update.ntf" broadcast arrives and ignores
 * every other action.
 */
package app.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationActionReceiver(private val service: ForegroundNotificationService) :
    BroadcastReceiver() {
    override fun onReceive(p0: Context, p1: Intent) {

        when (p1.action) {
            ".update.ntf" -> {
                try {
                    val notificationManager=service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // If a notification with the service's id is still active, it is re-posted in
                    // place with a fresh build. Otherwise startForegroundNotification posts it
                    // again as the foreground notification. Exceptions are only printed.
                    val activeNotifications = notificationManager.activeNotifications
                    val notificationId = service.notificationId
                    var isNotificationActive = false
                    for (notification in activeNotifications) {
                        if (notification.id == notificationId) {
                            isNotificationActive = true
                            break
                        }
                    }
                    if (isNotificationActive) {
                        notificationManager.notify(notificationId, service.buildNotification())
                    } else {
                        service.startForegroundNotification()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
