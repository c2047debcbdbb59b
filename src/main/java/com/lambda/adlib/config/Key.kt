package com.lambda.adlib.config

import ya.JsonName

/**
 * A missing key leaves its field null.
 */
data class Key(
    @field:JsonName("akid") val akid: String?,
    @field:JsonName("key") val key: String?,
    @field:JsonName("appId") val appId: String?,
    @field:JsonName("plat") val plat: Int?
)
