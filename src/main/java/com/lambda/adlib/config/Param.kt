/*
 * Gson model for one entry of Unit.params. ecpm and per are Doubles, adid is a String, and the
 * rest are Ints, all nullable.
 */
package com.lambda.adlib.config

import com.google.gson.annotations.SerializedName

data class Param(
    @field:SerializedName("adid") val adid: String?,
    @field:SerializedName("ecpm") val ecpm: Double?,
    @field:SerializedName("order") val order: Int?,
    @field:SerializedName("per") val per: Double?,
    @field:SerializedName("plat") val plat: Int?,
    @field:SerializedName("type") val type: Int?
)
