package com.lambda.common.http

import serialization.JsonField

data class Res<T : Any?>(
    @JsonField("c") val c: Int = Response.CODE_DEFAULT,
    @JsonField("m") val m: String? = null,
    @JsonField("d") val d: T? = null,
    @JsonField("is_login") val isLogin: Boolean? = null,
    @JsonField("cookies") val cookies: List<Cookie>? = null,
    val appException: AppException? = null
) {
    /**
     * Only code 0 succeeds; the default CODE_DEFAULT of -1 counts as failure.
     */
    fun isSuccessful(): Boolean {
        return c == 0
    }
}
