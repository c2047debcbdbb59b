/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). A merged String supplier (a library version or user-agent part). */
package p9

interface c_2 {
    fun c(): String?
}
