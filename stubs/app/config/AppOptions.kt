/* Stand-in for the options object of a GMS-measurement instance registry (library internal, not served),
 * named only by the merged singleton copy app/profile/AppBootstrap.registerInstance. Members as called there. */
package app.config

class AppOptions(private val name: String, private val key: String) {
    fun getName(): String = name
    fun getKey(): String = key
}
