/* Stand-in for a Google Mobile Ads mediation-adapter type (not served), named only by the library-internal copy
 * app/ads/facebook/FacebookNativeAdLoader (the Meta mediation adapter). Members as called there. */
package errors;

public class AdError2 {
    public final int code;
    public final String message;
    public final String domain;

    public AdError2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
