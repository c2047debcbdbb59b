/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's ComponentRegistrarProcessor: turns a registrar into its components. */
package components

import com.google.firebase.components.ComponentRegistrar

interface ComponentRegistrarProcessor {
    fun processRegistrar(registrar: ComponentRegistrar): List<Component?>
}
