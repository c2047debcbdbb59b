/* Stand-in for okio's ByteString (okio is not served), named only by the library-internal copy
 * app/measurement/CommonHelper (writeTrie, toByteString): b() is the size, g(i) the byte at i, c the text it was
 * made from (kept next to the bytes). */
package vc

class f_2(private val data: ByteArray) {
    @JvmField
    var c: String? = null

    fun b(): Int = data.size

    fun g(index: Int): Byte = data[index]
}
