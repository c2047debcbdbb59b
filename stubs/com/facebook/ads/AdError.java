/* Stand-in for the Meta Audience Network SDK (com.facebook.ads, not served), named only by the library-internal
 * copy app/ads/facebook/FacebookNativeAdLoader (the Meta mediation adapter). Members as called there. */
package com.facebook.ads;

public class AdError {
    public int getErrorCode() {
        return 0;
    }

    public String getErrorMessage() {
        return "";
    }
}
