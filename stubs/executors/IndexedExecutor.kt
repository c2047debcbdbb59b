/* Stand-in for an Executor lambda (androidx.privacysandbox's direct executor, `Runnable::run`; the library
 * is not served), named only by the library-internal copy ads/topics/TopicsFetcher; kind picks the merged lambda. */
package executors

import java.util.concurrent.Executor

class IndexedExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
