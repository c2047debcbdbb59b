// Stand-in for com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener (the Huawei HMS SDK
// is not served by the package registries here). The connection callbacks of InstallReferrerClient.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
