/* Stand-in for okio's Buffer (the served okio comes with Lottie for its run time only), named only by the
 * library-internal copy app/measurement/CommonHelper.writeTrie (okio's Options trie builder): size is the size in
 * bytes, writeInt() writes a big-endian int, writeAll() moves all of another buffer's bytes to the end of this one. */
package bytes

import java.io.ByteArrayOutputStream

class Buffer {
    private val bytes = ByteArrayOutputStream()

    val size: Long
        get() = bytes.size().toLong()

    fun writeInt(value: Int): Buffer {
        bytes.write(value ushr 24 and 0xFF)
        bytes.write(value ushr 16 and 0xFF)
        bytes.write(value ushr 8 and 0xFF)
        bytes.write(value and 0xFF)
        return this
    }

    fun writeAll(source: Buffer): Long {
        val size = source.size
        source.bytes.writeTo(bytes)
        source.bytes.reset()
        return size
    }
}
