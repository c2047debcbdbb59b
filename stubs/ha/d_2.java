/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's FirebaseInstallationsApi. */
package ha;

public interface d_2 {
}
