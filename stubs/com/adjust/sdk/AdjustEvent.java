// Stand-in for com.adjust.sdk.AdjustEvent (the Adjust SDK is not served by the package registries
// here). Just the event token; Adjust.trackEvent sends it nowhere.
package com.adjust.sdk;

public class AdjustEvent {

    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
