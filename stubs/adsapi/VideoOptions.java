/* Stand-in for Google Mobile Ads' VideoOptions (not served; the GMA stand-in has none), named only by the
 * library-internal copy app/ads/media/MediaOptions (NativeAdOptions), which stores it. No members are called. */
package adsapi;

public class VideoOptions {
}
