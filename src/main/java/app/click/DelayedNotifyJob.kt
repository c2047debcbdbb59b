package app.click

import com.c2f.widget.LockscreenWidget
import kotlinx.coroutines.delay
import tracker.NotificationCanceller

/**
 * Waits one second, then passes the widget to [NotificationCanceller.cancel] with id 769
 */
internal suspend fun delayedNotifyJob(widget: LockscreenWidget) {
    // If the job is cancelled during this wait, the notify call is skipped.
    delay(1000)
    NotificationCanceller.cancel(widget, 769)
}
