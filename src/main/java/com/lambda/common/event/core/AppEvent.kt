package com.lambda.common.event.core

import android.os.Bundle
import kotlin.jvm.internal.DefaultConstructorMarker
import java.io.Serializable
import java.util.UUID

/**
 * One analytics event. It is written to disk with ObjectOutputStream (AppEventStore), so it keeps
 * no Bundle: the Bundle's values are copied into [params] when the event is built.
 */
class AppEvent(
    val id: String,
    /** Epoch milliseconds when the event was logged. */
    val timestamp: Long,
    /** 1 = automatic (AutomaticAnalyticsLogger), 2 = custom (EventHelper). */
    val type: Int,
    val name: String,
    /** Meant for events logged with serverOnly (sent at once, not queued). No caller sets it yet. */
    val serverOnly: Boolean,
    parameters: Bundle
) : Serializable {

    /** A new event: a fresh id, the current time, serverOnly false. */
    constructor(type: Int, name: String, parameters: Bundle) :
        this(UUID.randomUUID().toString(), System.currentTimeMillis(), type, name, false, parameters)

    /**
     * The form the Java callers use, `new AppEvent(null, 0L, type, name, false, bundle, 19, null)`.
     * javac cannot call Kotlin's synthetic default-argument constructor, so it is spelled out here,
     * as InitParam does. Mask bit 1 takes a fresh id, 2 the current time, 16 serverOnly = false.
     */
    constructor(
        id: String?,
        timestamp: Long,
        type: Int,
        name: String,
        serverOnly: Boolean,
        parameters: Bundle,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?
    ) : this(
        if (mask and 1 != 0 || id == null) UUID.randomUUID().toString() else id,
        if (mask and 2 != 0) System.currentTimeMillis() else timestamp,
        type,
        name,
        if (mask and 16 != 0) false else serverOnly,
        parameters
    )

    /** The Bundle's values: String, Int, Long, Float, Double and Boolean kept; others as text. */
    val params: HashMap<String, Any?> = copyParams(parameters)

    /** The event as sent to the server inside the `events` JSON array. */
    fun toMap(): Map<String, Any?> = linkedMapOf(
        "id" to id,
        "ts" to timestamp,
        "type" to type,
        "name" to name,
        "params" to params
    )

    override fun toString(): String =
        "AppEvent(id=$id, ts=$timestamp, type=$type, name=$name, params=$params)"

    private companion object {
        private const val serialVersionUID = 1L

        @Suppress("DEPRECATION")
        fun copyParams(bundle: Bundle): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            for (key in bundle.keySet()) {
                map[key] = when (val value = bundle.get(key)) {
                    null, is String, is Int, is Long, is Boolean -> value
                    // JSON has no NaN or Infinity; Gson would refuse the whole batch.
                    is Float -> if (value.isFinite()) value else value.toString()
                    is Double -> if (value.isFinite()) value else value.toString()
                    else -> value.toString()
                }
            }
            return map
        }
    }
}
