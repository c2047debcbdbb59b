// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// A rewarded ad. load() posts to the main looper and passes a placeholder ad (ResponseInfo with a UUID
// response id, source "AdMob") to onAdLoaded; an empty ad unit id gives LoadAdError code 1.
// show(Activity, OnUserEarnedRewardListener) shows the placeholder; closing it gives the reward
// (amount 1, type "reward") and then calls onAdDismissedFullScreenContent.
// See standin.FullScreenPresenter for the show / failure behaviour.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.standin.FullScreenAd;
import com.google.android.gms.ads.standin.StandIn;

public class RewardedAd extends FullScreenAd {

    private RewardedAd(ResponseInfo responseInfo) {
        super(responseInfo);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, RewardedAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        presenter.show(activity, onUserEarnedRewardListener == null ? null
                : () -> onUserEarnedRewardListener.onUserEarnedReward(StandIn.reward()));
    }
}
