/*
 * Gson model for one entry of AdConfig.keys. Every field is nullable, and plat is stored as an
 * Int.
 */
package com.lambda.adlib.config

import com.google.gson.annotations.SerializedName

data class Key(
    @field:SerializedName("akid") val akid: String?,
    @field:SerializedName("key") val key: String?,
    @field:SerializedName("appId") val appId: String?,
    @field:SerializedName("plat") val plat: Int?
)
