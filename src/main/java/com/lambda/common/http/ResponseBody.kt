/*
 * Holds the raw response bytes and turns them into text, a Gson-decoded object or a file. JSON
 * decoding goes through getString, so both use the same charset.
 */
package com.lambda.common.http

import com.google.gson.Gson
import com.blankj.utilcode.util.FileIOUtils
import java.io.File
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.Arrays

data class ResponseBody(
    val byteArray: ByteArray?
) {
    fun <T> getJson(type: Type, charset: String = "utf-8"): T {
        // Creates a new Gson instance per call, and Gson returns null for an empty body.
        return Gson().fromJson(getString(charset), type)
    }

    fun getString(charset: String = "utf-8"): String {
        // A null body decodes to an empty string, and an unknown charset name makes
        // Charset.forName throw.
        return String(byteArray ?: ByteArray(0), Charset.forName(charset))
    }

    fun downloadFile(file: File): Boolean {
        return FileIOUtils.writeFileFromBytesByStream(file, byteArray)
    }

    // Compares the array contents rather than the array references
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ResponseBody
        // Arrays.equals treats two null arrays as equal.
        if (!Arrays.equals(byteArray, other.byteArray)) return false
        return true
    }

    override fun hashCode(): Int {
        // Returns 0 for a null array, which keeps it consistent with equals.
        return Arrays.hashCode(byteArray)
    }
}
