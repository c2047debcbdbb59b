/*
 * Bridges Facebook Audience Network banner events to the mediation layer. Load results go to the
 * AdLoadListener. A load error is converted to a Google Mobile Ads AdError, logged and reported as
 * a failure. A successful load hands this object to onSuccess and keeps the returned callback.
 * Click and impression events are forwarded only once that callback exists.
 */
package app.ads.facebook;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

import callbacks.AdRequestContext;
import mediation.AdLoadListener;
import mediation.AdLoadRequest;
import mediation.NativeAdCallback;
import mediation.MediationBannerAd;

public final class FacebookNativeAdLoader implements MediationBannerAd, AdListener {
    public AdView adView;
    public FrameLayout container;
    public NativeAdCallback callback;
    public final AdLoadListener listener;

    /**
     * Only the listener is kept; the request and context arguments are not stored.
     */
    public FacebookNativeAdLoader(AdLoadRequest adLoadRequest, AdLoadListener adLoadListener, AdRequestContext adRequestContext) {
        this.listener = adLoadListener;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // A click is reported as three events, in this order: click, open, and leaving the app.
        if (this.callback != null) {
            this.callback.reportAdClicked();
            this.callback.onAdOpened();
            this.callback.onAdLeftApplication();
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        if (this.callback != null) {
            this.callback.reportAdImpression();
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        com.google.android.gms.ads.AdError adError2 = FacebookMediationAdapter.getAdError(adError);
        Log.w(FacebookMediationAdapter.TAG, adError2.getMessage());
        this.listener.onFailure(adError2);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.callback = (NativeAdCallback) this.listener.onSuccess(this);
    }

    @Override
    public final FrameLayout getView() {
        return this.container;
    }
}
