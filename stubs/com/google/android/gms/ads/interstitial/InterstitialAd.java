// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// An interstitial ad. load() posts to the main looper and passes a placeholder ad (ResponseInfo with a UUID
// response id, source "AdMob") to onAdLoaded; an empty ad unit id gives LoadAdError code 1.
// show(Activity) shows the placeholder; closing it calls onAdDismissedFullScreenContent.
// See standin.FullScreenPresenter for the show / failure behaviour.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.standin.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    private InterstitialAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        presenter.show(activity, null);
    }
}
