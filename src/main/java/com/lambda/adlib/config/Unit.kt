/*
 * Gson model for AdConfig.units. Inside this package, this Unit takes precedence over kotlin.Unit.
 */
package com.lambda.adlib.config

import com.google.gson.annotations.SerializedName

data class Unit(
    @field:SerializedName("auid") val auid: String?,
    @field:SerializedName("params") val params: List<Param>?,
    @field:SerializedName("strategy") val strategy: Int?
)
