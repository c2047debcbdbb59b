// Stand-in for com.huawei.hms.ads.installreferrer.api.ReferrerDetails (the Huawei HMS SDK is not
// served by the package registries here). The install referrer string; the stand-in client never
// connects, so it never hands one out.
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {

    private final String installReferrer;

    public ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
