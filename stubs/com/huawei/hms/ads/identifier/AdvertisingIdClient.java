// Stand-in for com.huawei.hms.ads.identifier.AdvertisingIdClient (the Huawei HMS SDK is not served by
// the package registries here). Acts as a device without HMS Core: getAdvertisingIdInfo always throws
// an IOException, as the real client does when HMS Core is absent, so no OAID is ever read.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core is not available on this device (stand-in)");
    }

    /** The OAID and the user's limit-ad-tracking choice. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
