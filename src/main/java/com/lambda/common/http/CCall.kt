/*
 * Turns a raw HTTP Response into a Res<T> envelope. Both paths need a successful status and a JSON
 * content type. They decode the body as a Res wrapping T and then check the envelope's own success
 * flag. Only on success are the login state and cookies copied into Global. enqueue reports
 * through the callback once Call delivers, while execute blocks and returns a Res that carries
 * appException instead of throwing.
 */
package com.lambda.common.http

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

internal class CCall private constructor(private val request: Request) {
    companion object {
        @JvmStatic
        fun newCall(request: Request): CCall {
            return CCall(request)
        }
    }

    fun <T> enqueue(type: Class<T>, callback: Callback<Res<T>>) {
        try {
            Call.newCall(request).enqueue(object : Callback<Response> {
                override fun onSuccess(t: Response) {
                    LogUtils.dTag(this@CCall.javaClass.name, "onResponse response: $t")
                    if (t.isSuccessful) {
                        // Case-insensitive substring test, so "application/json; charset=utf-8"
                        // passes, while "text/html" fails with code -1 and an empty message.
                        if (!t.contentType.contains("application/json", true)) {
                            callback.onFailed(HttpException(-1, ""))
                            return
                        }
                        // getType builds the parameterized type Res<T>, so Gson decodes the
                        // payload as the requested class.
                        val res = t.getJson<Any>(GsonUtils.getType(Res::class.java, type)) as Res<T>
                        LogUtils.dTag(this@CCall.javaClass.name, "res: $res")
                        if (res.isSuccessful()) {
                            // Global is updated before the callback runs, so the listener already
                            // sees the new login flag and cookies.
                            res.isLogin?.let { Global.isLogin = it }
                            res.cookies?.let { Global.updateCookies(it) }
                            callback.onSuccess(res)
                        } else {
                            // A reply that parsed but whose envelope reports failure carries the
                            // server's c and m.
                            val e = ServerException(res.c, res.m)
                            callback.onFailed(e)
                        }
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
            // Only covers starting the request; the listener methods above run later from the
            // posted callback, outside this try.
            callback.onFailed(AppException(-1, e.message))
        }
    }


    /**
     * Blocks the calling thread until Call.execute returns, and every failure comes back inside
     * the Res rather than as an exception.
     */
    fun <T> execute(type: Class<T>): Res<T> {
        try {
            val response = Call.newCall(request).execute()
            LogUtils.dTag(javaClass.name, "onResponse response: $response")
            if (response?.isSuccessful == true) {
                if (!response.contentType.contains("application/json", true)) {
                    return Res(appException = HttpException(-1, ""))
                }
                val res = response.getJson<Any>(GsonUtils.getType(Res::class.java, type)) as Res<T>
                LogUtils.dTag(javaClass.name, "res: $res")
                if (res.isSuccessful()) {
                    res.isLogin?.let { Global.isLogin = it }
                    res.cookies?.let { Global.updateCookies(it) }
                } else {
                    return Res(appException = ServerException(res.c, res.m))
                }
                return res
            } else {
                return Res(
                    appException = response?.httpException ?: HttpException(
                        response.code,
                        response.message
                    )
                )
            }
        } catch (e: Exception) {
            return Res(appException = AppException(-1, e.message))
        }
    }
}
