package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import com.blankj.utilcode.util.Utils
import com.findmyphone.antitheft.R

/** The app's notification channels (API 26+): "769" for the lock-screen launch notice. */
object NotificationChannelHelper {
    /** The lock-screen launch notice: shown at once, over the lock screen. */
    fun createChannel(): NotificationChannel =
        NotificationChannel("769", Utils.getApp().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)

    /** Silent and visible on the lock screen. */
    fun configureChannel(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
