// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// The reward given to OnUserEarnedRewardListener (the stand-in gives amount 1, type "reward").
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
