/* Stand-in for androidx.privacysandbox's AdServicesInfo (the library is not served), named only by the
 * library-internal copy topics/TopicsManager: a() is the AD_SERVICES SDK-extension level (read on SDK 33+). */
package j1;

import android.os.ext.SdkExtensions;

public final class b_2 {
    public static final b_2 a = new b_2();

    public int a() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
