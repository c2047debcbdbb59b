/*
 * Forwards analytics events to Event with a debug log, and remembers each name sent so that
 * sentEvents logs a name only once per process.
 */
package app.analytics

import android.os.Bundle
import com.lambda.common.event.Event
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.atomic.AtomicBoolean

object EventTracker {
    @JvmField
    val sentEvents = LinkedHashMap<String, AtomicBoolean>()

    /** Logs [eventName] only the first time it is asked for in this process. */
    @JvmStatic
    fun sentEvents(eventName: String, bundle: Bundle) {
        if (sentEvents[eventName]?.get() != true) logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logEvent(eventName: String, bundle: Bundle) {
        val map = mutableMapOf<String, Any>()
        bundle.keySet().forEach {
            bundle.get(it)?.let { value ->
                map[it] = value
            }
        }
        LogUtils.dTag("Event", "eventName: ${eventName}, bundle: $map")
        // Marked on every logEvent call, so a direct logEvent also suppresses a later sentEvents
        // call for the same name.
        sentEvents["$eventName"] = AtomicBoolean(true)
        Event.logEvent(eventName, bundle)
    }
}
