/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). A merged String supplier (a library version or user-agent part). */
package suppliers

interface StringSupplier {
    fun supply(): String?
}
