package app.tracking

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Follows the user out of the app after an ad click (AdCloseHandler, native AdCloseListener):
 * track() records the scene as [category] at [stage] 0 and posts [pendingRunnable], which after
 * LEAVE_MS marks the click as having left the app (stage 1). If a BaseActivity comes back to the
 * front before that, AdManager.onActivityResumed cancels it and logs the "fail_back_to_font" flow.
 */
object AdTracker {
    const val LEAVE_MS = 3000L

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var pendingRunnable: Runnable? = null

    @JvmField
    var category: String? = null

    @JvmField
    var stage = 0

    @JvmStatic
    fun track(activity: Activity, category: String?) {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        this.category = category
        stage = 0
        val leave = Runnable {
            stage = 1
            pendingRunnable = null
        }
        pendingRunnable = leave
        handler.postDelayed(leave, LEAVE_MS)
    }
}
