/*
 * Gson model for entries of AdConfig.scenes. unit is a String and ctrl nests a Ctrl, both
 * nullable.
 */
package com.lambda.adlib.config

import com.google.gson.annotations.SerializedName

data class Scene(
    @field:SerializedName("ctrl") val ctrl: Ctrl?,
    @field:SerializedName("disabled") val disabled: Int?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("unit") val unit: String?
)
