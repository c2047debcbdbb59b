/*
 * Follows the same request flow as CCall, but decodes the JSON body straight into T, with no
 * envelope check and no update of login or cookie state. enqueue reports errors through the
 * callback, while execute returns null for any failure, including non-JSON replies and swallowed
 * exceptions.
 */
package com.lambda.common.http

import com.blankj.utilcode.util.LogUtils

internal class CCallAny private constructor(private val request: Request) {
    companion object {
        @JvmStatic
        fun newCallAny(request: Request): CCallAny {
            return CCallAny(request)
        }
    }

    fun <T> enqueue(type: Class<T>, callback: Callback<T>) {
        try {
            Call.newCall(request).enqueue(object : Callback<Response> {
                override fun onSuccess(t: Response) {
                    LogUtils.dTag(this@CCallAny.javaClass.name, "onResponse response: $t")
                    if (t.isSuccessful) {
                        // A non-JSON body is reported as HttpException -1 with an empty message,
                        // the same as in CCall.
                        if (!t.contentType.contains("application/json", true)) {
                            callback.onFailed(HttpException(-1, ""))
                            return
                        }
                        // The whole body becomes T. There is no success field to check, so any
                        // JSON that Gson accepts counts as success.
                        val res = t.getJson<T>(
                            type
                        )
                        LogUtils.dTag(this@CCallAny.javaClass.name, "res: $res")
                        callback.onSuccess(res)
                    } else {
                        val e = t.httpException ?: HttpException(
                            t.code,
                            t.message
                        )
                        callback.onFailed(e)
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
            callback.onFailed(AppException(-1, e.message))
        }
    }


    fun <T> execute(type: Class<T>): T? {
        try {
            val response = Call.newCall(request).execute()
            LogUtils.dTag(javaClass.name, "onResponse response: $response")
            if (response?.isSuccessful == true) {
                if (!response.contentType.contains("application/json", true)) {
                    // An unsuccessful status, a non-JSON type and a thrown exception all fall
                    // through to the single null return below, so callers cannot tell them apart.
                    return null
                }
                val res: T = response.getJson(
                    type
                )
                LogUtils.dTag(javaClass.name, "res: $res")
                return res
            }
        } catch (e: Exception) {

        }
        return null
    }
}
