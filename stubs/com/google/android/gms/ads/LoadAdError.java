// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Error passed to onAdFailedToLoad. The stand-in creates it with code 1 (invalid request) when
// the ad unit id is empty; the app also builds its own (timeout).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    private final ResponseInfo responseInfo;

    /** {@code cause} is accepted for the call shape; nothing in the app reads it back. */
    public LoadAdError(int code, String message, String domain, AdError cause,
            ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
