/* Stand-in for an obfuscated GMS-measurement internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper: a merged supplier interface; a() runs it, zza_3() gives its value. */
package app.measurement

interface a0_2 {
    fun a()
    fun zza_3(): Any
}
