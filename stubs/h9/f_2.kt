/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). A merged Crashlytics no-op sink: e() takes an analytics event bundle, f() a timestamped log line. */
package h9

import android.os.Bundle

interface f_2 {
    fun e(bundle: Bundle)
    fun f(timestamp: Long, text: String)
}
