package com.lambda.common.event.core

/** Why AppEventQueue sends its events; shown in the debug log line. */
enum class FlushReason {
    /** EventHelper.flush(). */
    EXPLICIT,

    /** The 15 s timer after an add. */
    TIMER,

    /** The session id changed between two adds. */
    SESSION_CHANGE,

    /** More than 100 events in memory. */
    EVENT_THRESHOLD,

    /** One event sent at once (sendEventToServer). */
    IMMEDIATELY
}
