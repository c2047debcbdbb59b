/*
 * Immutable set of media settings for a native ad request. The constructor copies each value out
 * of a builder. Reassigning the builder's fields afterwards does not change an instance that was
 * already built.
 */
package app.ads.media;

import adsapi.VideoOptions;

public final class MediaOptions {

    public final boolean returnUrls;
    public final int imageOrientation;
    public final int adChoicesPlacement;
    public final boolean requestMultipleImages;
    public final int mediaAspectRatio;
    public final VideoOptions videoOptions;
    public final boolean customControlsRequested;

    /**
     * Media Options constructor.
     * @param builder builder
     */
    public MediaOptions(MediaOptionsBuilder builder) {
        // The builder must be non-null, since each field is read from it here. Its values are read
        // once, at construction.
        this.returnUrls = builder.returnUrls;
        this.imageOrientation = builder.imageOrientation;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
        this.customControlsRequested = builder.customControlsRequested;
    }
}
