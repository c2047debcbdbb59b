/* Stand-in for a Jetpack DataStore internal (androidx.datastore is not served), named only by the merged singleton
 * copy app/profile/AppBootstrap.createPipeline, which builds a preferences store from these parts. Members as called. */
package app.datastore.storage

import app.datastore.preferences.PreferencesFileProducer
import app.datastore.serializer.PreferencesSerializer

/** FileStorage: the file the store reads and writes, with its serializer. */
class FileStorage(val serializer: PreferencesSerializer, val produceFile: PreferencesFileProducer)
