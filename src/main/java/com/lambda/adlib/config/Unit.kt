package com.lambda.adlib.config

import ya.JsonName

/**
 * This class shadows kotlin.Unit for the whole package.
 */
data class Unit(
    @field:JsonName("auid") val auid: String?,
    @field:JsonName("params") val params: List<Param>?,
    @field:JsonName("strategy") val strategy: Int?
)
