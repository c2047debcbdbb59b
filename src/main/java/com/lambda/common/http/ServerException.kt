package com.lambda.common.http

/**
 * Message defaults to an empty string, whereas Res.m defaults to null.
 */
data class ServerException(
    override val c: Int = Response.CODE_DEFAULT,
    override val m: String? = Response.MESSAGE_DEFAULT
) : AppException(c, m)
