/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's FirebaseInstallations: c() the installation id, d() the auth token (its field a). */
package ha;

import com.google.android.gms.tasks.Task;

public abstract class c_2 implements d_2 {
    public abstract Task<String> c();

    public abstract Task<Token> d();

    /** InstallationTokenResult: a is the token. */
    public static class Token {
        public String a;
    }
}
