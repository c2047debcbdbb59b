/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Crashlytics' Settings: expiry time, session data, feature flags and on-demand upload rate and backoff. */
package u9

class b_2(
    val expiresAtMillis: Long,
    val sessionData: l0.x_2,
    val featureFlags: a_2,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)
