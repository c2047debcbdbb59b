/* Stand-in for a GMS-measurement internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper: a merged supplier interface; run() runs it, get() gives its value. */
package app.measurement

interface RunnableSupplier {
    fun run()
    fun get(): Any
}
