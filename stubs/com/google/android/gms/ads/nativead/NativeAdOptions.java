// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Native ad options (AdChoices corner, media aspect ratio). Kept as values; the placeholder ad
// does not change with them.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private final int adChoicesPlacement;
    private final int mediaAspectRatio;

    private NativeAdOptions(Builder builder) {
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.mediaAspectRatio = builder.mediaAspectRatio;
    }

    public static final class Builder {

        private int adChoicesPlacement;
        private int mediaAspectRatio;

        public Builder() {
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
