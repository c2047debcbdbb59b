/* Stand-in for one entry of the GMS-measurement instance registry (library internal, not served), named
 * only by the merged singleton copy app/profile/AppBootstrap.registerInstance. Keeps the listeners registered on it. */
package app.registry

import android.content.Context
import app.config.AppOptions
import app.registration.AuthListener

class RegisteredInstance(val context: Context?, val options: AppOptions) {
    val listeners = mutableListOf<AuthListener?>()

    fun register(auth: AuthListener?) {
        listeners.add(auth)
    }
}
