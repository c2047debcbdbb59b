/* Stand-in for androidx.privacysandbox's AdServicesInfo (the library is not served), named only by the
 * library-internal copy topics/TopicsManager: adServicesVersion() is the AD_SERVICES SDK-extension level (read on
 * SDK 33+). */
package adservices;

import android.os.ext.SdkExtensions;

public final class AdServicesInfo {
    public static final AdServicesInfo INSTANCE = new AdServicesInfo();

    public int adServicesVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
