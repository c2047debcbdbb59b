/*
 * Builds request bodies as a media type string plus a buffered stream and an optional byte length.
 * Only the companion factories can reach the private constructor. form and json encode text to
 * bytes, and multiPart assembles a multipart/form-data payload in memory. All three end in
 * create(mediaType, ByteArray), which records the exact length. create(mediaType, InputStream)
 * leaves length at -1, meaning the size is unknown up front. The charset argument is used both in
 * the Content-Type header and to encode the bytes.
 */
package com.lambda.common.http

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLDecoder

class RequestBody private constructor(
    val mediaType: String = MEDIA_TYPE_FORM,
    val bis: BufferedInputStream? = null,
    val length: Long = -1L,
) {
    companion object {

        private const val MEDIA_TYPE_FORM = "application/x-www-form-urlencoded"
        private const val MEDIA_TYPE_FORM_DATA = "multipart/form-data"
        private const val MEDIA_TYPE_JSON = "application/json"

        // Content-Disposition 内容处理方式
        private const val CONTENT_DISPOSITION_FORM_DATA = "Content-Disposition:form-data"

        private const val BOUNDARY = "******"
        /**
         * Each part opens with PREFIX (CRLF, --boundary, CRLF), and the body ends with SUFFIX,
         * whose trailing -- marks the last boundary.
         */
        private const val PREFIX = "\r\n--$BOUNDARY\r\n"
        private const val SUFFIX = "\r\n--$BOUNDARY--\r\n"


        @JvmStatic
        fun create(mediaType: String, content: InputStream): RequestBody {
            // The stream is wrapped only if it is not already buffered, and length keeps its -1
            // default.
            return RequestBody(
                mediaType,
                (content as? BufferedInputStream ?: BufferedInputStream(content)),
            )
        }

        @JvmStatic
        fun create(mediaType: String, content: ByteArray): RequestBody {
            return RequestBody(
                mediaType,
                BufferedInputStream(ByteArrayInputStream(content)),
                content.size.toLong(),
            )
        }

        // form请求体
        @JvmStatic
        @JvmOverloads
        fun form(form: Map<String, String>, charset: String = "utf-8"): RequestBody {
            val contentType = "$MEDIA_TYPE_FORM;charset=$charset"
            // Keys and values are joined as given, with no encoding here. For {a=1, b=2} this
            // builds "&a=1&b=2", and substring(1) then drops the leading '&'. An empty map makes
            // substring(1) throw.
            var fields = ""
            form.keys.forEach { key ->
                fields += "&$key=${form[key]}"
            }
            fields = fields.substring(1)
            val byteArray = fields.toByteArray(charset(charset))
            return create(contentType, byteArray)
        }

        // json请求体
        @JvmStatic
        @JvmOverloads
        fun json(json: String, charset: String = "utf-8"): RequestBody {
            val contentType = "$MEDIA_TYPE_JSON;charset=$charset"
            val byteArray = json.toByteArray(charset(charset))
            return create(contentType, byteArray)
        }

        // mulitpart请求体
        @JvmStatic
        @JvmOverloads
        @Throws(UnsupportedEncodingException::class)
        fun multiPart(form: Map<String, String>, files: Map<String, String>, charset: String = "utf-8"): RequestBody {
            // The boundary in the header must match the one used in PREFIX and SUFFIX for the
            // server to split the parts.
            val contentType = "$MEDIA_TYPE_FORM_DATA;boundary=$BOUNDARY;charset=$charset"
            // Files are written before plain fields, each group in map iteration order. Every plus
            // copies into a new array, so the whole payload, file contents included, is held in
            // memory.
            var mulitpartFormData = ByteArray(0)
            //先拼接文件字段，
            files.keys.forEach { key ->
                val filePath = files[key]
                val fileName = FileUtils.getFileName(filePath)
                // The part's Content-Type is looked up from the file name through the JDK file
                // name map.
                val mimeType = URLConnection.getFileNameMap().getContentTypeFor(fileName)
                mulitpartFormData = mulitpartFormData.plus(PREFIX.toByteArray(charset(charset)))
                mulitpartFormData = mulitpartFormData.plus("${CONTENT_DISPOSITION_FORM_DATA};name =\"$key\";filename=$fileName\r\n"
                    .toByteArray(charset(charset)))    //文件头
                mulitpartFormData = mulitpartFormData.plus("Content-Type:$mimeType;charset=$charset\r\n"
                    .toByteArray(charset(charset))) //文件类型
                // The blank line separates the part headers from the raw file bytes that follow.
                mulitpartFormData = mulitpartFormData.plus("\r\n".toByteArray(charset(charset)))             //空行
                mulitpartFormData = mulitpartFormData.plus(FileIOUtils.readFile2BytesByChannel(files[key]))           // 文件内容
            }

            //拼接非文件字段，这里作为普通键值对
            form.keys.forEach { key ->
                // sign 需要使用原始内容
                if (key == "sign") {
                    // The sign value is written verbatim, without the URL decoding the other
                    // fields get.
                    mulitpartFormData = mulitpartFormData.plus(PREFIX.toByteArray(charset(charset)))
                    mulitpartFormData = mulitpartFormData.plus("${CONTENT_DISPOSITION_FORM_DATA};name=\"$key\"\r\n".toByteArray(charset(charset)))
                    mulitpartFormData = mulitpartFormData.plus("Content-Type:text/plain;charset=$charset\r\n".toByteArray(charset(charset)))
                    mulitpartFormData = mulitpartFormData.plus(("\r\n").toByteArray(charset(charset)))
                    mulitpartFormData = mulitpartFormData.plus(form[key].toString().toByteArray(charset(charset)))
                } else {
                    // Other values are URL-decoded as UTF-8 whatever charset is passed. For
                    // example, "a%20b" is written as "a b", and a literal '+' becomes a space.
                    val value = URLDecoder.decode(form[key], "UTF-8")
                    mulitpartFormData = mulitpartFormData.plus(PREFIX.toByteArray(charset(charset)))
                    mulitpartFormData = mulitpartFormData.plus("${CONTENT_DISPOSITION_FORM_DATA};name=\"$key\"\r\n".toByteArray(charset(charset)))
                    mulitpartFormData = mulitpartFormData.plus("Content-Type:text/plain;charset=$charset\r\n".toByteArray(charset(charset)))
                    mulitpartFormData = mulitpartFormData.plus(("\r\n").toByteArray(charset(charset)))
                    mulitpartFormData = mulitpartFormData.plus(value.toString().toByteArray(charset(charset)))
                }
            }
            // The closing boundary follows the last part, whether that is a file or a field.
            mulitpartFormData = mulitpartFormData.plus(SUFFIX.toByteArray(charset(charset)))

            // Going through the byte-array overload gives the multipart body an exact length.
            return create(contentType, mulitpartFormData)
        }
    }
}
