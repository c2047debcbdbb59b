/* Stand-in for a Jetpack DataStore internal (androidx.datastore is not served), named only by the merged singleton
 * copy app/profile/AppBootstrap.createPipeline, which builds a preferences store from these parts. Members as called. */
package app.datastore.preferences

import java.io.File

/** PreferenceDataStore: a preferences store wrapping another store. */
class PreferenceDataStore(val delegate: Any)

/** The produceFile lambda: checks that the supplied file is a ".preferences_pb" file and hands it on. */
class PreferencesFileProducer(val produceFile: () -> File, val kind: Int)
