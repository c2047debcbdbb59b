// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// A loaded native ad: its assets, response info, paid listener and destroy(). The stand-in's
// AdLoader hands out standin.PlaceholderNativeAd, which has plain placeholder texts.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    /** May be null. */
    public abstract Double getStarRating();

    /** May be null. */
    public abstract Image getIcon();

    /** May be null. */
    public abstract MediaContent getMediaContent();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();

    /** An image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** Receives each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
