// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Describes a loaded ad: a response id (a random UUID in the stand-in) and the adapter that
// filled it (always "AdMob" in the stand-in).
package com.google.android.gms.ads;

public final class ResponseInfo {

    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getResponseId() {
        return responseId;
    }

    /** May be null (not in the stand-in's own loads). */
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
