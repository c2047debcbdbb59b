/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's FirebaseInstallationsApi. */
package installations;

public interface FirebaseInstallationsApi {
}
