package com.lambda.common.event.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows the app's activities to keep the session and the current screen, and logs the automatic
 * events SessionStart, ScreenView and SessionEnd through AutomaticAnalyticsLogger.
 *
 * - A session starts at the first resumed activity of the process, and again when the app comes
 *   back after [SESSION_TIMEOUT_MS] or more in the background (then isResumeFromBackground is true).
 * - ScreenView is logged when a screen is left (paused), with the time it was shown.
 * - Each time the app goes to the background, SessionEnd is logged with the session's duration so
 *   far and the queued events are written to disk. If the app comes back within the timeout the
 *   session goes on, so one session can have several SessionEnd events; the last one counts.
 *
 * The callbacks run on the main thread; [getCurrentSessionId] is also read from the event queue's
 * thread.
 */
object ActivityLifecycleTracker {

    /** A return to the foreground after at least this long in the background starts a new session. */
    private const val SESSION_TIMEOUT_MS = 30_000L

    private val tracking = AtomicBoolean(false)

    @Volatile
    private var session: SessionInfo? = null

    /** The screen being shown, or null between a pause and the next resume. */
    private var currentScreen: ScreenInfo? = null

    /** The last screen left; the "previous screen" of the next one. */
    private var lastScreen: ScreenInfo? = null

    private var startedActivities = 0

    /** When the app went to the background; 0 while it is in the foreground. */
    private var backgroundSince = 0L

    /** Only the first call registers the callbacks. */
    fun startTracking(application: Application) {
        if (tracking.getAndSet(true)) {
            return
        }
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun getCurrentSessionId(): UUID? = session?.sessionId

    private fun onResumed(activity: Activity) {
        val now = System.currentTimeMillis()
        val previous = lastScreen
        val screen = ScreenInfo(
            id = UUID.randomUUID(),
            name = activity.javaClass.name,
            title = activity.title?.toString(),
            uri = activity.intent?.dataString,
            preId = previous?.id,
            preName = previous?.name,
            preTitle = previous?.title,
            startTime = now
        )
        currentScreen = screen

        val current = session
        val timedOut = backgroundSince > 0L && now - backgroundSince >= SESSION_TIMEOUT_MS
        backgroundSince = 0L
        if (current == null || timedOut) {
            val started = SessionInfo(
                sessionId = UUID.randomUUID(),
                startTime = now,
                isResumeFromBackground = current != null
            )
            session = started
            AutomaticAnalyticsLogger.INSTANCE.logSessionStart(started, screen)
        }
    }

    private fun onPaused(activity: Activity) {
        val screen = currentScreen ?: return
        if (screen.name != activity.javaClass.name) {
            return
        }
        val left = screen.copy(duration = System.currentTimeMillis() - screen.startTime)
        currentScreen = null
        lastScreen = left
        session?.let { AutomaticAnalyticsLogger.INSTANCE.logScreenView(it, left) }
    }

    private fun onStarted() {
        startedActivities++
    }

    private fun onStopped(activity: Activity) {
        if (startedActivities > 0) {
            startedActivities--
        }
        // A rotation stops and restarts the activity; that is not a trip to the background.
        if (startedActivities > 0 || activity.isChangingConfigurations) {
            return
        }
        val now = System.currentTimeMillis()
        backgroundSince = now
        val current = session
        if (current != null) {
            val screen = lastScreen ?: ScreenInfo(null, null, null, null, null, null, null, now)
            AutomaticAnalyticsLogger.INSTANCE.logSessionEnd(current.copy(duration = now - current.startTime), screen)
        }
        // Queued after the SessionEnd add on the queue's single thread, so that event is kept too.
        AppEventQueue.INSTANCE.persistToDisk()
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) = onStarted()

        override fun onActivityResumed(activity: Activity) = onResumed(activity)

        override fun onActivityPaused(activity: Activity) = onPaused(activity)

        override fun onActivityStopped(activity: Activity) = onStopped(activity)

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
