/*
 * Holds remote config string values and the save time in seconds, serialised by Gson under the
 * names given.
 */
package com.lambda.remoteconfig.internal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class LocalRemoteConfigDTO(
    @SerializedName("saveTimeSecond") var saveTimeSecond: Long? = null,
    @SerializedName("data") var data: Map<String, String>? = null
) :
    Serializable
