/*
 * Sends a form-encoded POST to path under baseUrl, with the map and event type built into
 * parameters by RequestParam, and passes the parsed JsonObject or the failure to the callback
 * through CCallAny.
 */
package com.lambda.remoteconfig.utils

import android.net.Uri
import com.google.gson.JsonObject
import com.lambda.common.http.Callback
import com.lambda.common.http.Request
import com.lambda.common.http.RequestBody
import com.lambda.common.http.RequestMethod
import com.lambda.common.http.RequestParam

object HttpHelper {
    suspend fun request(
        baseUrl: String,
        eventType: String,
        path: String,
        map: Map<String, String>,
        callback: Callback<JsonObject>
    ) {
        // withAppendedPath encodes path as one segment, so a slash inside it is escaped.
        val url = Uri.withAppendedPath(
            Uri.parse(baseUrl),
            path
        ).toString()
        val httpParam = RequestParam.Builder()
            .build()
        val raw =
            RequestBody.form(httpParam.buildParam(map, eventType))
        val request = Request.Builder()
            .url(url)
            .method(RequestMethod.POST)
            .requestBody(raw)
            .build()
        // Returns once the call is enqueued, not when the response arrives.
        CCallAny.newCallAny(request).enqueue(JsonObject::class.java, callback)
    }
}
