// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// What the four full-screen ads (interstitial, app open, rewarded, rewarded interstitial) share: the load that
// posts to the main looper and passes a placeholder ad (ResponseInfo with a UUID response id, source "AdMob") to
// onAdLoaded, or LoadAdError code 1 for an empty ad unit id; the callbacks and listeners handed to the presenter.
package com.google.android.gms.ads.standin;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.function.Function;

public abstract class FullScreenAd {

    protected final FullScreenPresenter presenter;

    protected FullScreenAd(ResponseInfo responseInfo) {
        this.presenter = new FullScreenPresenter(responseInfo);
    }

    protected static <T> void load(String adUnitId, AdLoadCallback<T> loadCallback, Function<ResponseInfo, T> newAd) {
        StandIn.post(() -> {
            if (loadCallback == null) {
                return;
            }
            if (StandIn.isBlank(adUnitId)) {
                loadCallback.onAdFailedToLoad(StandIn.invalidRequest());
            } else {
                loadCallback.onAdLoaded(newAd.apply(StandIn.newResponseInfo()));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return presenter.getResponseInfo();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return presenter.getFullScreenContentCallback();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        presenter.setFullScreenContentCallback(fullScreenContentCallback);
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return presenter.getOnPaidEventListener();
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        presenter.setOnPaidEventListener(onPaidEventListener);
    }
}
