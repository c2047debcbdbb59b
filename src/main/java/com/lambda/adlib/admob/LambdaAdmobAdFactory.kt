package com.lambda.adlib.admob

import androidx.annotation.Keep
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.mediation.IAdSdkInit
import com.lambda.adlib.mediation.LambdaAdFactory

/**
 * The AdMob factory. LMultipleLambdaAdFactory loads it by name (mediation id 1), so it keeps a
 * public no-argument constructor. One LambdaAdmobInit serves every call.
 */
@Keep
class LambdaAdmobAdFactory : LambdaAdFactory {
    override val bannerAd: LambdaAd get() = LAdmobBannerAd()
    override val nativeAd: LambdaAd get() = LAdmobNativeAd()
    override val mrecAd: LambdaAd get() = LAdmobMrecAd()
    override val interstitialAd: LambdaAd get() = LAdmobInterstitialAd()
    override val rewardInterstitial: LambdaAd get() = LAdmobRewardInterstitialAd()
    override val openAd: LambdaAd get() = LAdmobOpenAd()
    override val rewardVideoAd: LambdaAd get() = LAdmobRewardVideoAd()
    override val adSdkInit: IAdSdkInit = LambdaAdmobInit()
}
