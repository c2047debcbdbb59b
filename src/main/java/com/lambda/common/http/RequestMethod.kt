package com.lambda.common.http

/** The HTTP verb; its name is sent as the request method. */
enum class RequestMethod {
    GET,
    POST
}
