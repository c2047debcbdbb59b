package com.lambda.common.event.core

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The events waiting in memory for the next flush. AppEventQueue adds on its executor thread while
 * AppEventStore may read it, so every member is synchronized and [getEvents] returns a copy.
 */
class AppEventCollection() {

    private val events = ArrayList<AppEvent>()

    /**
     * The form the Java callers use, `new AppEventCollection(null, 1, null)` (Kotlin's
     * default-arguments shape; javac cannot call Kotlin's synthetic one). Starts with
     * [initialEvents] unless mask bit 1 is set or it is null.
     */
    constructor(
        initialEvents: List<AppEvent>?,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?
    ) : this() {
        if (mask and 1 == 0 && initialEvents != null) {
            events.addAll(initialEvents)
        }
    }

    @Synchronized
    fun addEvent(event: AppEvent) {
        events.add(event)
    }

    @Synchronized
    fun addEvent(events: List<AppEvent>) {
        this.events.addAll(events)
    }

    @Synchronized
    fun getEventCount(): Int = events.size

    @Synchronized
    fun getEvents(): List<AppEvent> = ArrayList(events)
}
