package com.lambda.adlib.config

import ya.JsonName

/**
 * A missing key leaves its field null.
 */
data class Param(
    @field:JsonName("adid") val adid: String?,
    @field:JsonName("ecpm") val ecpm: Double?,
    @field:JsonName("order") val order: Int?,
    @field:JsonName("per") val per: Double?,
    @field:JsonName("plat") val plat: Int?,
    @field:JsonName("type") val type: Int?
)
