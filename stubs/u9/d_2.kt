/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Crashlytics' SettingsJsonTransform: builds settings from the settings JSON. */
package u9

import org.json.JSONObject

interface d_2 {
    fun d(config: v7.b_2, json: JSONObject): b_2
}
