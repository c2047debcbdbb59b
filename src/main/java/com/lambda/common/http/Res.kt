/*
 * Models a reply envelope that Gson fills from short JSON keys: a status code, message, typed
 * payload, login flag and cookies.
 */
package com.lambda.common.http

import com.google.gson.annotations.SerializedName

data class Res<T : Any?>(
    @SerializedName("c") val c: Int = Response.CODE_DEFAULT,
    @SerializedName("m") val m: String? = null,
    @SerializedName("d") val d: T? = null,
    @SerializedName("is_login") val isLogin: Boolean? = null,
    @SerializedName("cookies") val cookies: List<Cookie>? = null,
    val appException: AppException? = null
) {
    fun isSuccessful(): Boolean {
        // If "c" is missing, it keeps its default of -1, so the reply counts as failed.
        return c == 0
    }
}
