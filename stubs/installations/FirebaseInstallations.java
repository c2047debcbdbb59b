/* Stand-in for a Firebase/Crashlytics internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's FirebaseInstallations: getId() the installation id, getToken() the auth token. */
package installations;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseInstallations implements FirebaseInstallationsApi {
    public abstract Task<String> getId();

    public abstract Task<InstallationTokenResult> getToken();

    /** Firebase's InstallationTokenResult: the token. */
    public static class InstallationTokenResult {
        public String token;
    }
}
