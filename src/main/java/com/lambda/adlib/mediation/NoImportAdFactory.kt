package com.lambda.adlib.mediation

import com.lambda.adlib.LambdaAd

/**
 * Stands for a network whose factory class is not in the app: it has no ads and no SDK init.
 */
object NoImportAdFactory : LambdaAdFactory {
    override val bannerAd: LambdaAd? get() = null
    override val nativeAd: LambdaAd? get() = null
    override val mrecAd: LambdaAd? get() = null
    override val interstitialAd: LambdaAd? get() = null
    override val rewardInterstitial: LambdaAd? get() = null
    override val openAd: LambdaAd? get() = null
    override val rewardVideoAd: LambdaAd? get() = null
    override val adSdkInit: IAdSdkInit? get() = null
}
