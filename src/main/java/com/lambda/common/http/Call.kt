/*
 * Performs one HTTP exchange over HttpURLConnection for a Request. createConnection sets the
 * method, timeouts, redirects and headers, and writes any body. execute then reads the status,
 * headers and body on the calling thread. enqueue calls onRequest at once, runs the same work on a
 * cached thread pool and posts the result to the UI thread. The connection field holds the most
 * recent connection, so cancel can disconnect it from another thread.
 */
package com.lambda.common.http

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ThreadUtils

import java.io.BufferedOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal class Call private constructor(
    private val request: Request
) {
    companion object {
        /**
         * Milliseconds, so connection attempts and reads each give up after 20 seconds.
         */
        private const val READ_TIMEOUT = 20000
        private const val CONNECT_TIMEOUT = 20000
        private const val BUFFER_SIZE = 8192

        @JvmStatic
        fun newCall(request: Request): Call {
            return Call(request)
        }
    }

    /**
     * Written by both execute and AsyncCall.run. cancel acts on whichever connection was stored
     * last, and does nothing while the field is still null.
     */
    var connection: HttpURLConnection? = null

    fun cancel() {
        try {
            connection?.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun execute(): Response {
        var response: Response
        try {
            // When the body has a stream, createConnection has already opened the connection by
            // taking its output stream, and connect() is then ignored.
            connection = createConnection(request)
            connection?.connect()

            // For an error status, HttpURLConnection's inputStream throws, so those replies are
            // built in the catch below from errorStream.
            response = with(connection!!) {
                Response(
                    request = request,
                    code = responseCode,
                    message = responseMessage,
                    contentType = contentType,
                    headers = headerFields,
                    ResponseBody(ConvertUtils.inputStream2Bytes(inputStream))
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // connection is null if createConnection failed, and passed over if no reply came (its
            // responseCode would throw again). Then the code is -1 and the message comes from the exception.
            response = with(connection?.takeIf { runCatching { it.responseCode }.isSuccess }) {
                Response(
                    request = request,
                    code = this?.responseCode ?: -1,
                    message = this?.responseMessage ?: e.message ?: "",
                    contentType = this?.contentType ?: "",
                    headers = this?.headerFields ?: mapOf(),
                    ResponseBody(ConvertUtils.inputStream2Bytes(this?.errorStream))
                )
            }
        }

        return response
    }

    fun enqueue(callback: Callback<Response>) {
        // onRequest runs synchronously on the caller's thread before the work is queued; success
        // and failure arrive later on the UI thread.
        callback.onRequest()
        val asyncCall = AsyncCall(callback)
        ThreadUtils.getCachedPool().execute(asyncCall)
    }

    internal inner class AsyncCall(private val callback: Callback<Response>) : Runnable {
        /** Hands a response or a failure to the callback (AsyncCallRunnable posts these on the UI thread). */
        fun deliverResponse(response: Response) = callback.onSuccess(response)

        fun deliverFailure(e: Exception) = callback.onFailed(HttpException(m = e.message))

        override fun run() {
            try {
                connection = createConnection(request)
                connection?.connect()

                val response = with(connection!!) {
                    Response(
                        request = request,
                        code = responseCode,
                        message = responseMessage,
                        contentType = contentType,
                        headers = headerFields,
                        ResponseBody(ConvertUtils.inputStream2Bytes(inputStream))
                    )
                }

                if (response.isSuccessful) {
                    ThreadUtils.runOnUiThread { callback.onSuccess(response) }
                } else {
                    // Captured now because the posted block runs later, when the shared connection
                    // field may already have been replaced by a later execute or run on this Call.
                    val conn = connection!!
                    ThreadUtils.runOnUiThread {
                        with(conn) {
                            val e = response.httpException
                                ?: HttpException(responseCode, responseMessage)
                            callback.onFailed(e)
                        }
                    }
                }
            } /** Exception Failure */
            catch (e: Exception) {
                e.printStackTrace()
                // Exceptions, including the IOException that inputStream throws for error
                // statuses, reach the callback as an HttpException that holds only the message.
                ThreadUtils.runOnUiThread { callback.onFailed(HttpException(m = e.message)) }
            }
        }
    }

    private fun createConnection(request: Request): HttpURLConnection {
        val url = URL(request.url)
        val connection = url.openConnection() as HttpURLConnection

        if (request.requestMethod == RequestMethod.POST) {
            connection.doInput = true
            connection.doOutput = true
        }
        connection.requestMethod = request.requestMethod.name
        connection.connectTimeout = CONNECT_TIMEOUT
        connection.readTimeout = READ_TIMEOUT
        connection.instanceFollowRedirects = true
        addHeader(connection, request)
        // The body comes last because headers can only be set before the connection opens, and
        // taking the output stream opens it.
        addBody(connection, request)
        return connection
    }

    private fun addHeader(connection: HttpURLConnection, request: Request) {
        for ((key, value) in request.headers) {
            connection.setRequestProperty(key, value)
        }
    }

    private fun addBody(connection: HttpURLConnection, request: Request) {
        request.requestBody?.mediaType?.let {
            connection.setRequestProperty("content-type", it)
        }
        // content-length is sent only for a positive length; a null body or a length of 0 adds no
        // header.
        if ((request.requestBody?.length ?: 0L) > 0L) {
            connection.setRequestProperty("content-length", request.requestBody?.length.toString())
        }
        request.requestBody?.bis?.let { bis ->
            BufferedOutputStream(connection.outputStream).use { bos ->
                val buffer = ByteArray(BUFFER_SIZE)
                var len = 0
                // Copies in 8192-byte chunks until read returns -1. use then closes the buffered
                // stream, and with it the connection's output stream underneath.
                while (bis.read(buffer).also { len = it } != -1) {
                    bos.write(buffer, 0, len)
                }
                bos.flush()
            }
        }
    }
}
