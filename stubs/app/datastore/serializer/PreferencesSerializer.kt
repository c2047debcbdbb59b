/* Stand-in for a Jetpack DataStore internal (androidx.datastore is not served), named only by the merged singleton
 * copy app/profile/AppBootstrap.createPipeline, which builds a preferences store from these parts. Members as called. */
package app.datastore.serializer

/** PreferencesSerializer: reads and writes the preferences protobuf. */
class PreferencesSerializer private constructor() {
    companion object {
        @JvmField
        val INSTANCE = PreferencesSerializer()
    }
}
