package com.lambda.common.event.core

import java.util.UUID

/** A snapshot of the current session, as ActivityLifecycleTracker passes it to the logger. */
data class SessionInfo(
    val sessionId: UUID,
    /** Epoch milliseconds when the session started. */
    val startTime: Long,
    /** False for the first session of the process, true for one begun after a long background. */
    val isResumeFromBackground: Boolean,
    /** Milliseconds from [startTime] to the moment of the snapshot. */
    val duration: Long = 0L
)
