// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// An interstitial ad. load() posts to the main looper and passes a placeholder ad (ResponseInfo with a UUID
// response id, source "AdMob") to onAdLoaded; an empty ad unit id gives LoadAdError code 1.
// show(Activity) shows the placeholder; closing it calls onAdDismissedFullScreenContent.
// See standin.FullScreenPresenter for the show / failure behaviour.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.standin.FullScreenPresenter;
import com.google.android.gms.ads.standin.StandIn;

public class InterstitialAd {

    private final FullScreenPresenter presenter;

    private InterstitialAd(ResponseInfo responseInfo) {
        this.presenter = new FullScreenPresenter(responseInfo);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        StandIn.post(() -> {
            if (loadCallback == null) {
                return;
            }
            if (StandIn.isBlank(adUnitId)) {
                loadCallback.onAdFailedToLoad(StandIn.invalidRequest());
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(StandIn.newResponseInfo()));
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

    public void show(Activity activity) {
        presenter.show(activity, null);
    }
}
