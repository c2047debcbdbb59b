package app.loader

import ads.topics.TopicsRequest

class SuspendingLoader(
    private val owner: TopicsLoader,
    private val input: TopicsRequest
) {
    /**
     * Suspends until the owner's fetcher answers the stored request.
     */
    suspend fun run() = owner.fetcher.requestTopics(input)
}
