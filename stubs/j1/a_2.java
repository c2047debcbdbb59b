/* Stand-in for androidx.privacysandbox's AdServicesInfo S-extension reader (the library is not served), named only
 * by the library-internal copy topics/TopicsManager: a() is the S SDK-extension level (read on SDK 31 and 32). */
package j1;

import android.os.ext.SdkExtensions;

public final class a_2 {
    public static final a_2 a = new a_2();

    public int a() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
