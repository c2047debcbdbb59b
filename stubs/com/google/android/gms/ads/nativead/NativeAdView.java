// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Root view of a native ad layout (used in XML). It holds the asset views the app registers.
// setNativeAd fills the registered TextViews (headline, body, call to action, advertiser), the
// icon ImageView, the RatingBar and the MediaView from the ad, makes the asset views report
// clicks to the ad, and records the impression (AdListener.onAdImpression + paid event, once).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.standin.PlaceholderNativeAd;

public class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private View starRatingView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Unlike the real NativeAdView, where the app writes the asset texts and images itself and
     * setNativeAd registers the ad, this stub fills the registered text views, icon, rating bar
     * and media view from the ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }
        setText(headlineView, nativeAd.getHeadline());
        setText(bodyView, nativeAd.getBody());
        setText(callToActionView, nativeAd.getCallToAction());
        setText(advertiserView, nativeAd.getAdvertiser());
        if (iconView instanceof ImageView && nativeAd.getIcon() != null) {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (starRatingView instanceof RatingBar && nativeAd.getStarRating() != null) {
            ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
        }
        if (mediaView != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        if (nativeAd instanceof PlaceholderNativeAd) {
            PlaceholderNativeAd ad = (PlaceholderNativeAd) nativeAd;
            View.OnClickListener click = v -> ad.reportClick();
            View[] assets = {headlineView, bodyView, callToActionView, iconView, advertiserView,
                    starRatingView, mediaView};
            for (View asset : assets) {
                if (asset != null) {
                    asset.setOnClickListener(click);
                }
            }
            // The impression is recorded as soon as the ad is set, whether or not the view is on
            // screen, while the real SDK tracks it from the ad view being shown.
            ad.recordImpression();
        }
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }
}
