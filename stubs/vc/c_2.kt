/* Stand-in for okio's Buffer (okio is not served), named only by the library-internal copy
 * app/measurement/CommonHelper.writeTrie (okio's Options trie builder): b is the size in bytes, t() writes a
 * big-endian int, r() moves all of another buffer's bytes to the end of this one. */
package vc

import java.io.ByteArrayOutputStream

class c_2 {
    private val bytes = ByteArrayOutputStream()

    val b: Long
        get() = bytes.size().toLong()

    fun t(value: Int): c_2 {
        bytes.write(value ushr 24 and 0xFF)
        bytes.write(value ushr 16 and 0xFF)
        bytes.write(value ushr 8 and 0xFF)
        bytes.write(value and 0xFF)
        return this
    }

    fun r(source: c_2): Long {
        val size = source.b
        source.bytes.writeTo(bytes)
        source.bytes.reset()
        return size
    }
}
