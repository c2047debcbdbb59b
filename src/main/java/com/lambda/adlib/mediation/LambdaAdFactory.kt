package com.lambda.adlib.mediation

import com.lambda.adlib.LambdaAd

/**
 * One network's ads. Each ad getter returns a new instance (LAdFactory caches them per
 * placement); null means the network has no ad of that type.
 */
interface LambdaAdFactory {
    val bannerAd: LambdaAd?
    val nativeAd: LambdaAd?
    val mrecAd: LambdaAd?
    val interstitialAd: LambdaAd?
    val rewardInterstitial: LambdaAd?
    val openAd: LambdaAd?
    val rewardVideoAd: LambdaAd?
    val adSdkInit: IAdSdkInit?

    companion object {
        /** The factory's SDK init (androidx.activity.DeferredCall's default case). */
        @JvmStatic
        fun provide(factory: LambdaAdFactory): IAdSdkInit? = factory.adSdkInit
    }
}
