/*
 * Exception for HTTP failures, carrying a code (default -1) and a message.
 */
package com.lambda.common.http

class HttpException(
    c: Int = -1,
    m: String? = "",
) : AppException(c, m)
