/*
 * Wraps one suspending requestTopics call on the owner's manager with the stored request.
 */
package app.loader

import ads.topics.TopicsRequest
import topics.TopicsManager

class SuspendingLoader(
    private val owner: TopicsManager,
    private val input: TopicsRequest
) {
    suspend fun run() = owner.manager.requestTopics(input)
}
