package com.lambda.common.http

/**
 * Checked exception with a numeric code and message; the no-argument form uses code -1 and an
 * empty message.
 */
open class AppException(open val c: Int = CODE_DEFAULT, open val m: String? = MESSAGE_DEFAULT) : Exception(m) {
    companion object {
        const val CODE_DEFAULT = -1
        const val MESSAGE_DEFAULT = ""
    }
}
