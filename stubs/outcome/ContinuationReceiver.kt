/* Stand-in for androidx.core's ContinuationOutcomeReceiver (private in core 1.9+; the core served here has none),
 * named only by the library-internal copy ads/topics/TopicsFetcher: resumes the continuation with the outcome. */
package outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationReceiver<R>(private val continuation: Continuation<R>) : OutcomeReceiver<R, Exception> {
    override fun onResult(result: R) {
        continuation.resume(result)
    }

    override fun onError(error: Exception) {
        continuation.resumeWithException(error)
    }
}
