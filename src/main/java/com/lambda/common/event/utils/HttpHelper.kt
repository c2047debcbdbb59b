/*
 * Posts form-encoded event data to a path under the configured base URL, and hands the decoded
 * reply to the caller's callback without waiting for it.
 */
package com.lambda.common.event.utils

import android.net.Uri

import com.lambda.common.http.CCall
import com.lambda.common.http.Callback
import com.lambda.common.http.Request
import com.lambda.common.http.RequestBody
import com.lambda.common.http.RequestMethod
import com.lambda.common.http.RequestParam
import com.lambda.common.http.Res

internal object HttpHelper {
    fun request(path: String, param: Map<String, String>, callback: Callback<Res<Any>>) {
        // The path is appended as an already-encoded segment after the base URL's own path.
        val url = Uri.withAppendedPath(
            Uri.parse(EventHelper.param.baseUrl),
            path
        ).toString()
        val requestParam = RequestParam.Builder()
            .build()
        // The caller's map and the secret key go through buildParam, and its result becomes the
        // form body.
        val requestBody = RequestBody.form(requestParam.buildParam(param, EventHelper.param.secretKey))
        val request = Request.Builder()
            .url(url)
            .method(RequestMethod.POST)
            .requestBody(requestBody)
            .build()
        CCall.newCall(request).enqueue(Any::class.java, callback)
    }
}
