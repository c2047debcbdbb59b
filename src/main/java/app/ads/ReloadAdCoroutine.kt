/*
 * Waits 500 ms and reloads the alias's interstitial. It then adds one to the alias's counter in
 * AdManager.listenerMap, which AdLogEventListener caps at three, and logs reLoadAdByFailed with
 * the alias and the activity class name.
 */
package app.ads

import android.os.Bundle

import app.analytics.EventTracker
import base.BaseActivity

import kotlinx.coroutines.delay

suspend fun reloadAdCoroutine(activity: BaseActivity<*>, alias: String) {
    delay(500)
    AdManager.loadInterstitial(activity, alias)

    val countMap = AdManager.listenerMap
    val currentCount = countMap[alias] ?: 0
    countMap[alias] = currentCount + 1
    val bundle = Bundle().apply {
        putString("scene_alias", alias)
        putString("page", activity.javaClass.simpleName)
    }
    EventTracker.logEvent("reLoadAdByFailed", bundle)
}
