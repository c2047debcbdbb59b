/* Stand-in for okio's ByteString as the library-internal copy app/measurement/CommonHelper (writeTrie, toByteString)
 * builds it (the served okio comes with Lottie for its run time only, and keeps its constructor and utf8 field to
 * itself). size() is the size, getByte(i) the byte at i, utf8 the text it was made from (kept next to the bytes). */
package bytes

class ByteString(private val data: ByteArray) {
    @JvmField
    var utf8: String? = null

    fun size(): Int = data.size

    fun getByte(index: Int): Byte = data[index]
}
