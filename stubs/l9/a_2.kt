/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's ComponentRegistrarProcessor: turns a registrar into its components. */
package l9

import com.google.firebase.components.ComponentRegistrar

interface a_2 {
    fun b(registrar: ComponentRegistrar): List<h9.a_2?>
}
