/* Stand-in for a Jetpack DataStore internal (androidx.datastore is not served), named only by the merged singleton
 * copy app/profile/AppBootstrap.createPipeline, which builds a preferences store from these parts. Members as called. */
package app.datastore.core

import app.datastore.handlers.CorruptionHandler
import app.datastore.storage.FileStorage
import kotlinx.coroutines.CoroutineScope

/** DataStoreImpl: the store over one storage, run in the given scope after its initialisation tasks. */
class DataStoreImpl(
    val storage: FileStorage,
    val initTasks: List<MigrationInitTask>,
    val corruptionHandler: CorruptionHandler,
    val scope: CoroutineScope
)

/** DataMigrationInitializer's task: runs the given migrations before the first read. */
class MigrationInitTask(val migrations: List<Any?>, val continuation: Any?)
