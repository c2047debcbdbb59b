/* Stand-in for Google Mobile Ads' NativeAdOptions.Builder (not served), named only by the library-internal copy
 * app/ads/media/MediaOptions, whose constructor reads these fields. */
package app.ads.media;

import adsapi.VideoOptions;

public class MediaOptionsBuilder {
    public boolean returnUrls;
    public int imageOrientation;
    public int adChoicesPlacement = 1;
    public boolean requestMultipleImages;
    public int mediaAspectRatio = 1;
    public VideoOptions videoOptions;
    public boolean customControlsRequested;
}
