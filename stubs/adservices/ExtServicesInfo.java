/* Stand-in for androidx.privacysandbox's AdServicesInfo S-extension reader (the library is not served), named only
 * by the library-internal copy topics/TopicsManager: extServicesVersionS() is the S SDK-extension level (read on SDK
 * 31 and 32). */
package adservices;

import android.os.ext.SdkExtensions;

public final class ExtServicesInfo {
    public static final ExtServicesInfo INSTANCE = new ExtServicesInfo();

    public int extServicesVersionS() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
