/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Crashlytics' Settings: expiry time, session data, feature flags and on-demand upload rate and backoff. */
package crashlytics

class Settings(
    val expiresAtMillis: Long,
    val sessionData: SessionData,
    val featureFlags: FeatureFlagData,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)
