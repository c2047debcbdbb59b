package com.lambda.common.event.core

import java.util.UUID

/**
 * One screen (a resumed activity) and the screen shown before it. Not the same as
 * app.measurement.ScreenInfo.
 */
data class ScreenInfo(
    val id: UUID?,
    /** The activity's class name. */
    val name: String?,
    /** The activity's title. */
    val title: String?,
    /** The data URI of the intent that opened the activity, if any. */
    val uri: String?,
    val preId: UUID?,
    val preName: String?,
    val preTitle: String?,
    /** Epoch milliseconds when the screen was shown. */
    val startTime: Long,
    /** Milliseconds the screen was shown; set when it is left. */
    val duration: Long = 0L
)
