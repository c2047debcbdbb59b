/* Stand-in for a Jetpack DataStore internal (androidx.datastore is not served), named only by the merged singleton
 * copy app/profile/AppBootstrap.createPipeline, which builds a preferences store from these parts. Members as called. */
package app.datastore.handlers

/** ReplaceFileCorruptionHandler: gives the data that replaces a corrupt file. */
class CorruptionHandler(val produceNewData: (Exception) -> Any?)
