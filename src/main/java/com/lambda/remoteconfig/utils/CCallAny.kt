/*
 * Wraps a Request and turns its response into an object of the given class, either through a
 * Callback or by a blocking call. Only a successful response whose content type equals
 * application/json, ignoring case, is parsed, so a value such as application/json; charset=utf-8
 * does not match.
 */
package com.lambda.remoteconfig.utils

import com.lambda.common.http.AppException
import com.lambda.common.http.Call
import com.lambda.common.http.Callback
import com.lambda.common.http.HttpException
import com.lambda.common.http.Request
import com.lambda.common.http.Response
import com.blankj.utilcode.util.LogUtils

class CCallAny private constructor(private val request: Request) {
    companion object {
        @JvmStatic
        fun newCallAny(request: Request): CCallAny {
            return CCallAny(request)
        }
    }

    fun <T> enqueue(
        type: Class<T>,
        callback: Callback<T>
    ) {
        try {
            Call.newCall(request).enqueue(object : Callback<Response> {
                override fun onSuccess(t: Response) {
                    if (t.isSuccessful) {
                        if (t.contentType.equals("application/json", true)) {
                            val json = t.getJson<T>(type)
                            callback.onSuccess(json)
                        } else {
                            // A successful response that is not JSON is reported with code -1 and
                            // an empty message.
                            callback.onFailed(HttpException(-1, ""))
                        }
                    } else {
                        val httpException = t.httpException
                        // Prefers the exception carried by the response, else builds one from its
                        // status code and message.
                        callback.onFailed(httpException ?: HttpException(t.code, t.message))
                    }
                }

                override fun onFailed(e: AppException) {
                    callback.onFailed(e)
                }

                override fun onRequest() {
                    callback.onRequest()
                }
            })
        } catch (e: Exception) {
            // Errors thrown while setting up the call go to the callback instead of propagating.
            callback.onFailed(AppException(-1, e.message))
        }
    }

    fun <T> execute(type: Class<T>): T? {
        try {
            val response = Call.newCall(request).execute()
            LogUtils.dTag(CCallAny::class.java.name, "onResponse response: $response")
            if (response.isSuccessful) {
                if (response.contentType.equals("application/json", true)) {
                    val json: T? = response.getJson(type)
                    LogUtils.dTag(CCallAny::class.java.name, "res: $json")
                    return json
                } else {
                    return null
                }
            }
        } catch (_: Exception) {
        }
        // Reached for a non-successful status or any thrown exception, which is swallowed, so null
        // cannot be told apart from a failure.
        return null
    }
}
