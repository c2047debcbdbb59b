// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Reward callback of RewardedAd / RewardedInterstitialAd.show; the stand-in calls it when the
// placeholder is closed, just before onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
