package app.click

import com.c2f.widget.LockscreenWidget
import kotlinx.coroutines.delay
import tracker.AdTracker

/**
 * Waits one second, then passes the widget to [AdTracker.track] with id 769
 */
internal suspend fun delayedNotifyJob(widget: LockscreenWidget) {
    // If the job is cancelled during this wait, the notify call is skipped.
    delay(1000)
    AdTracker.track(widget, 769)
}
