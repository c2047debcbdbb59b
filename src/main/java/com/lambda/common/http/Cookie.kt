/*
 * A key/value pair that Gson fills from the JSON fields "key" and "value"; both may be null.
 */
package com.lambda.common.http

import com.google.gson.annotations.SerializedName

data class Cookie(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
)
