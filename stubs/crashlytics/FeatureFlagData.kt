/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Crashlytics' Settings.FeatureFlagData: collect reports, ANRs and build ids. */
package crashlytics

class FeatureFlagData(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
