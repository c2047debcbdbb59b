/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase Sessions' InstallationId: the installation id and its auth token. */
package sessions

class InstallationId(val fid: String, val authToken: String)
