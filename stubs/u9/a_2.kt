/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Crashlytics' Settings.FeatureFlagData: collect reports, ANRs and build ids. */
package u9

class a_2(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
