package com.lambda.adlib.config

import ya.JsonName

/**
 * A missing key leaves its field null.
 */
data class Scene(
    @field:JsonName("ctrl") val ctrl: Ctrl?,
    @field:JsonName("disabled") val disabled: Int?,
    @field:JsonName("name") val name: String?,
    @field:JsonName("unit") val unit: String?
)
