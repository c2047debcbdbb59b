// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Loads native ads. loadAd posts to the main looper, then hands a placeholder NativeAd to the
// OnNativeAdLoadedListener. An empty ad unit id fails through AdListener.onAdFailedToLoad with
// LoadAdError code 1. The AdListener also gets onAdImpression / onAdClicked from the bound view.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.standin.PlaceholderNativeAd;
import com.google.android.gms.ads.standin.StandIn;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandIn.post(() -> {
            if (StandIn.isBlank(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StandIn.invalidRequest());
                }
                return;
            }
            NativeAd ad = new PlaceholderNativeAd(StandIn.newResponseInfo(), adListener);
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(ad);
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** Accepted; the placeholder ad looks the same whatever the options. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
