/*
 * Reports server failure codes as an AppException, defaulting to -1 and an empty message.
 */
package com.lambda.common.http

class ServerException(
    c: Int = Response.CODE_DEFAULT,
    m: String? = Response.MESSAGE_DEFAULT
) : AppException(c, m)
