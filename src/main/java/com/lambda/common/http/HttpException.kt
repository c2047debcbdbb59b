package com.lambda.common.http

/**
 * Without arguments the code is -1 and the message is empty.
 */
data class HttpException(
    override val c: Int = -1,
    override val m: String? = "",
) : AppException(c, m)
