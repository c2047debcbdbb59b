/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). A merged Crashlytics no-op sink: logEvent() takes an analytics event bundle, writeToLog() a timestamped log line. */
package crashlytics

import android.os.Bundle

interface CrashlyticsSink {
    fun logEvent(bundle: Bundle)
    fun writeToLog(timestamp: Long, text: String)
}
