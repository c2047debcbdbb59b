/*
 * Root ad configuration model whose fields Gson maps by JSON name. All four fields are nullable,
 * so absent keys become null.
 */
package com.lambda.adlib.config

import com.google.gson.annotations.SerializedName

data class AdConfig(
    @field:SerializedName("expiredTime") val expiredTime: Long?,
    @field:SerializedName("keys") val keys: List<Key>?,
    @field:SerializedName("scenes") val scenes: List<Scene>?,
    @field:SerializedName("units") val units: List<Unit>?
)
