package com.lambda.common.http

/** Result of a request: onRequest before it is sent, then onSuccess or onFailed. */
interface Callback<T> {
    fun onSuccess(t: T)

    fun onFailed(e: AppException)

    fun onRequest()
}
