/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Crashlytics' Settings.SessionData: the most custom exception events kept per session. */
package l0

class x_2(val maxCustomExceptionEvents: Int)
