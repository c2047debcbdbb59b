// Stand-in for com.adjust.sdk.OnDeviceIdsRead (the Adjust SDK is not served by the package registries
// here). The callback of Adjust.getGoogleAdId, which the stand-in answers with null.
package com.adjust.sdk;

public interface OnDeviceIdsRead {

    void onGoogleAdIdRead(String googleAdId);
}
