// Stand-in for com.adjust.sdk.OnAttributionChangedListener (the Adjust SDK is not served by the
// package registries here). Set on AdjustConfig; the stand-in never calls it.
package com.adjust.sdk;

public interface OnAttributionChangedListener {

    void onAttributionChanged(AdjustAttribution attribution);
}
