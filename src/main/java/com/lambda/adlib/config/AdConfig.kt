package com.lambda.adlib.config

import ya.JsonName

/**
 * Every field is nullable, so a missing JSON key becomes null. Within this package, Unit means
 * this config class, not kotlin.Unit.
 */
data class AdConfig(
    @field:JsonName("expiredTime") val expiredTime: Long?,
    @field:JsonName("keys") val keys: List<Key>?,
    @field:JsonName("scenes") val scenes: List<Scene>?,
    @field:JsonName("units") val units: List<Unit>?
)
