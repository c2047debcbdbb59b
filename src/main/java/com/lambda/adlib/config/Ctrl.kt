package com.lambda.adlib.config

import ya.JsonName

/**
 * All limits are nullable; a missing key gives null, not zero.
 */
data class Ctrl(
    @field:JsonName("closeCountDown") val closeCountDown: Int?,
    @field:JsonName("closeDelay") val closeDelay: Int?,
    @field:JsonName("closeTrick") val closeTrick: Int?,
    @field:JsonName("impCapacity") val impCapacity: Int?,
    @field:JsonName("impInterval") val impInterval: Int?,
    @field:JsonName("impTime") val impTime: Int?,
    @field:JsonName("startInterval") val startInterval: Int?,
    @field:JsonName("startTime") val startTime: Int?,
    @field:JsonName("adShowingAlready") val adShowingAlready: Int?
)
