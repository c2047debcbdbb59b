package com.lambda.adlib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.lambda.adlib.recallbacktoapp.RecallBackToAppCore
import java.lang.ref.WeakReference

/**
 * Counts the started activities (the app is in the foreground while count > 0), remembers the
 * resumed one (weakly) and tells the back-to-activity listener when the app comes back to the
 * foreground; going to the background starts the (opt-in) recall notification timer.
 */
class LambdaActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    var count: Int = 0
        private set

    private var current: WeakReference<Activity>? = null
    private var backToActivity: ((Activity) -> kotlin.Unit)? = null
    private var wentBackground = false

    val currentActivity: Activity?
        get() = current?.get()

    fun setBackToActivity(listener: ((Activity) -> kotlin.Unit)?) {
        backToActivity = listener
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        count++
        if (count == 1 && wentBackground) {
            wentBackground = false
            backToActivity?.invoke(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (count > 0) count--
        if (count == 0) {
            wentBackground = true
            RecallBackToAppCore.startDelayedRecall()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }
}
