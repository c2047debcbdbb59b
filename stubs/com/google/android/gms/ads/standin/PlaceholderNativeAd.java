// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// The native ad the stand-in AdLoader hands out (not an SDK class): fixed placeholder assets.
// NativeAdView.setNativeAd calls recordImpression (once: posts AdListener.onAdImpression and the
// paid event) and wires asset clicks to reportClick (AdListener.onAdClicked). After destroy()
// no more callbacks are made.
package com.google.android.gms.ads.standin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

public final class PlaceholderNativeAd extends NativeAd {

    public static final String HEADLINE = "Test ad";
    public static final String BODY = "This is a placeholder ad.";
    public static final String CALL_TO_ACTION = "Open";
    public static final String ADVERTISER = "Test advertiser";
    public static final double STAR_RATING = 4.5;

    private final ResponseInfo responseInfo;
    private final AdListener adListener;
    private final Image icon = new Image() {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(Color.GRAY);
        }
    };
    private final MediaContent mediaContent = new MediaContent() {
    };
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public PlaceholderNativeAd(ResponseInfo responseInfo, AdListener adListener) {
        this.responseInfo = responseInfo;
        this.adListener = adListener;
    }

    @Override
    public String getHeadline() {
        return HEADLINE;
    }

    @Override
    public String getBody() {
        return BODY;
    }

    @Override
    public String getCallToAction() {
        return CALL_TO_ACTION;
    }

    @Override
    public String getAdvertiser() {
        return ADVERTISER;
    }

    @Override
    public Double getStarRating() {
        return STAR_RATING;
    }

    @Override
    public Image getIcon() {
        return icon;
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
        onPaidEventListener = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** First bind to a NativeAdView: impression and paid event, posted to the main looper. */
    public void recordImpression() {
        if (impressionRecorded || destroyed) {
            return;
        }
        impressionRecorded = true;
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (adListener != null) {
                adListener.onAdImpression();
            }
            OnPaidEventListener paid = onPaidEventListener;
            if (paid != null) {
                paid.onPaidEvent(StandIn.paidValue());
            }
        });
    }

    public void reportClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
        }
    }
}
