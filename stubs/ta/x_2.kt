/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase Sessions' InstallationId: the installation id and its auth token. */
package ta

class x_2(val fid: String, val authToken: String)
