/* Stand-in for an androidx.privacysandbox.ads.adservices topics type (the library is not served), named only by the
 * library-internal copies topics/TopicsManager, ads/topics/TopicsFetcher and app/loader/SuspendingLoader.
 * TopicsRequest is GetTopicsRequest, TopicsResult is GetTopicsResponse; TopicsApi is the abstract TopicsManager;
 * TopicsManagerImpl is the merged TopicsManagerImplCommon subclass over the platform topics service (variant 1,
 * extension level 4, cannot ask to record the observation). */
package ads.topics

import android.adservices.topics.GetTopicsRequest
import android.content.Context

class TopicsRequest(val adsSdkName: String = "", val shouldRecordObservation: Boolean = false)

class Topic(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)

class TopicsResult(val topics: List<Topic>)

interface TopicsApi {
    suspend fun requestTopics(params: TopicsRequest): TopicsResult
}

class TopicsManagerImpl(context: Context, private val variant: Int) :
    TopicsFetcher(context.getSystemService(android.adservices.topics.TopicsManager::class.java)!!), TopicsApi {

    override fun buildRequest(params: TopicsRequest): GetTopicsRequest {
        val builder = GetTopicsRequest.Builder().setAdsSdkName(params.adsSdkName)
        if (variant != 1) {
            builder.setShouldRecordObservation(params.shouldRecordObservation)
        }
        return builder.build()
    }
}
