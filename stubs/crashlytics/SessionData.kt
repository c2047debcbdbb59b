/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Crashlytics' Settings.SessionData: the most custom exception events kept per session. */
package crashlytics

class SessionData(val maxCustomExceptionEvents: Int)
