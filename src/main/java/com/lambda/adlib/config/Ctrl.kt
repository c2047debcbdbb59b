/*
 * Per-scene control values mapped by Gson field names. All nine are nullable Ints, so every reader
 * must handle absent keys.
 */
package com.lambda.adlib.config

import com.google.gson.annotations.SerializedName

data class Ctrl(
    @field:SerializedName("closeCountDown") val closeCountDown: Int?,
    @field:SerializedName("closeDelay") val closeDelay: Int?,
    @field:SerializedName("closeTrick") val closeTrick: Int?,
    @field:SerializedName("impCapacity") val impCapacity: Int?,
    @field:SerializedName("impInterval") val impInterval: Int?,
    @field:SerializedName("impTime") val impTime: Int?,
    @field:SerializedName("startInterval") val startInterval: Int?,
    @field:SerializedName("startTime") val startTime: Int?,
    @field:SerializedName("adShowingAlready") val adShowingAlready: Int?
)
