/*
 * Fetches ad topics from the platform TopicsManager and turns them into a TopicsResult. Subclasses
 * supply buildRequest, and requestTopics then suspends while getTopics runs before mapping the
 * response through parseTopics.
 */
package ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import executors.IndexedExecutor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

abstract class TopicsFetcher(
    val topicsManager: TopicsManager
) {
    abstract fun buildRequest(params: TopicsRequest): GetTopicsRequest

    open suspend fun requestTopics(params: TopicsRequest): TopicsResult {
        val request = buildRequest(params)
        // Only the receiver is given the continuation, so the coroutine waits until the receiver
        // resumes it. Cancelling the caller ends the wait with a CancellationException.
        val response = suspendCancellableCoroutine { cont: CancellableContinuation<GetTopicsResponse> ->
            val executor = IndexedExecutor(9)
            val outcomeReceiver = ContinuationReceiver(cont)
            topicsManager.getTopics(
                request,
                executor,
                outcomeReceiver
            )
        }
        return response.parseTopics()
    }

    open fun GetTopicsResponse.parseTopics(): TopicsResult {
        val topics = mutableListOf<Topic>()
        this.topics.forEach {
            // Each platform topic keeps its taxonomy version, model version and id, in response
            // order. An empty response gives an empty TopicsResult.
            val topic = Topic(it.taxonomyVersion, it.modelVersion, it.topicId)
            topics.add(topic)
        }
        return TopicsResult(topics)
    }
}
