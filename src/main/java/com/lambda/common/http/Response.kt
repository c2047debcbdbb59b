/*
 * Wraps a finished HTTP exchange, hands body decoding and file writing to its ResponseBody, and
 * judges success by the status code.
 */
package com.lambda.common.http

import java.io.File
import java.lang.reflect.Type

data class Response(
    val request: Request,
    val code: Int,
    val message: String,
    val contentType: String,
    val headers: Map<String, List<String>>,
    val responseBody: ResponseBody
) {
    companion object {
        const val MESSAGE_DEFAULT = ""
        const val CODE_DEFAULT = -1
    }

    fun <T> getJson(type: Type, charset: String = "utf-8"): T {
        return responseBody.getJson(type, charset)
    }

    fun getString(charset: String = "utf-8"): String {
        return responseBody.getString(charset)
    }

    fun downloadFile(file: File): Boolean {
        return responseBody.downloadFile(file)
    }

    /**
     * Computed on each read, so every access on a non-2xx response builds a new HttpException.
     */
    val httpException: HttpException? get() = if (isSuccessful) null else HttpException(code, message)

    /**
     * 200 and 299 pass; 199 and 300 fail.
     */
    val isSuccessful: Boolean get() = code in 200..299

}
