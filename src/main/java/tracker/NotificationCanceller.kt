package tracker

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Takes a notification of the app away: 211 the ringing alert, 769 the lock-screen launch notice. */
object NotificationCanceller {
    @JvmStatic
    fun cancel(context: Context, notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }
}
