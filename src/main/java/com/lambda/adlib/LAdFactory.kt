/*
 * Turns a numeric network code and an ad-type code into a configured LambdaAd. The ad object comes
 * from LMultipleLambdaAdFactory.getLambdaAdFactory, called with the same number as the network
 * code. getLambdaAd picks a per-network method, and that method picks a per-type getter. The
 * network method then stamps order, per and, for most networks, a revenue value onto the result.
 * Every per-type getter stores its result in the shared adMap under the placement id and tags it
 * with that id; banner, native and mrec getters replace the entry on each call, while
 * interstitial, open and reward getters keep a non-null entry and return it again.
 */
package com.lambda.adlib

import com.lambda.adlib.mediation.LMultipleLambdaAdFactory
import utils.NumberUtils

object LAdFactory {

    /**
     * Shared by every getter and keyed only by placement id, not by network or ad type, so one id
     * requested as two kinds of ad resolves to a single entry. For example, after
     * getMaxInterstitial("X") has stored an object, getMaxRewardVideo("X") finds that entry
     * non-null and returns the same object. A key mapped to null counts as absent for the caching
     * getters.
     */
    val adMap: MutableMap<String, LambdaAd?> = mutableMapOf()

    /**
     * Entry point that dispatches on network. It replaces a null order with 0 and a null per with
     * 0f, so the per-network methods never receive null on this path. A null or unlisted network
     * returns null without touching adMap.
     */
    fun getLambdaAd(
        placementId: String,
        adType: Int?,
        network: Int?,
        revenue: Double?,
        order: Int? = 0,
        per: Float? = 0f
    ): LambdaAd? {
        return when (network) {
            // Each network code here equals the index that the chosen method later passes to
            // getLambdaAdFactory; for example, network 7 ends in getLambdaAdFactory(7). Codes 2
            // and 4 route to methods that take no revenue, so the revenue argument is dropped for
            // them.
            1 -> getLambdaAdmobAd(placementId, adType, revenue, order ?: 0, per ?: 0f)
            10 -> getLambdaFacebookAd(placementId, adType, revenue, order ?: 0, per ?: 0f)
            2 -> getLambdaMaxAd(placementId, adType, order ?: 0, per ?: 0f)
            7 -> getLambdaYandexAd(placementId, adType, revenue, order ?: 0, per ?: 0f)
            5 -> getLambdaPangleAd(placementId, adType, revenue, order ?: 0, per ?: 0f)
            6 -> getLambdaTopOnAd(placementId, adType, revenue, order ?: 0, per ?: 0f)
            8 -> getLambdaIronSourceAd(placementId, adType, revenue, order ?: 0, per ?: 0f)
            4 -> getLambdaBigoAd(placementId, adType, order ?: 0, per ?: 0f)
            11 -> getLambdaColumbusAd(placementId, adType, revenue, order ?: 0, per ?: 0f)
            else -> null
        }
    }

    /**
     * Type codes map as 1 banner, 2 native, 3 reward video, 4 interstitial, 5 open, 6 reward
     * interstitial and 7 mrec. Any other code yields null, and because the assignments below use
     * this?, nothing is stamped in that case.
     */
    fun getLambdaAdmobAd(
        placementId: String,
        adType: Int?,
        revenue: Double?,
        order: Int?,
        per: Float?
    ): LambdaAd? {
        return when (adType) {
            1 -> getAdmobBanner(placementId)
            2 -> getAdmobNative(placementId)
            4 -> getAdmobInterstitial(placementId)
            5 -> getAdmobOpen(placementId)
            3 -> getAdmobRewardVideo(placementId)
            6 -> getAdmobRewardInterstitial(placementId)
            7 -> getAdmobMrec(placementId)
            else -> null
        }.apply {
            // The revenue is divided by 1000: 2.5 becomes 0.0025, and a null revenue becomes 0.0.
            // It is written only when NumberUtils.isUnset reports the current value as unset. An
            // object reused from adMap therefore keeps the revenue from its first call, even if a
            // later call passes a different figure.
            this?.mMyRevenue = if (NumberUtils.isUnset(this?.mMyRevenue)) (revenue ?: 0.0) / 1000 else this?.mMyRevenue
            // Unlike revenue, order and per are overwritten on every call, so on a shared cached
            // object the most recent caller's values win.
            this?.mOrder = order
            this?.mPer = per
        }
    }

    fun getLambdaColumbusAd(
        placementId: String,
        adType: Int?,
        revenue: Double?,
        order: Int?,
        per: Float?
    ): LambdaAd? {
        // Only type codes 1, 7, 3 and 4 are handled here; native, open and type 6 return null.
        return when (adType) {
            // In debug mode a fixed test id replaces the caller's placementId and also becomes the
            // adMap key. Every debug request of this type therefore shares one entry, whatever
            // placementId was given.
            1 -> getColumbusBanner(if (LambdaAdSdk.isDebug) "1.305.2.1" else placementId)
            7 -> getColumbusMrec(if (LambdaAdSdk.isDebug) "1.305.2.5" else placementId)
            3 -> getColumbusRewardVideo(if (LambdaAdSdk.isDebug) "1.305.29.1" else placementId)
            4 -> getColumbusInterstitial(if (LambdaAdSdk.isDebug) "1.305.17.2" else placementId)
            else -> null
        }.apply {
            this?.mMyRevenue = if (NumberUtils.isUnset(this?.mMyRevenue)) (revenue ?: 0.0) / 1000 else this?.mMyRevenue
            this?.mOrder = order
            this?.mPer = per
        }
    }

    /**
     * Takes no revenue, so mMyRevenue is left as the ad object already holds it; only order and
     * per are stamped. Handles type codes 1 to 5 and 7.
     */
    fun getLambdaBigoAd(placementId: String, adType: Int?, order: Int?, per: Float?) : LambdaAd? {
        return when (adType) {
            // Every branch here swaps in a fixed id when LambdaAdSdk.isDebug is set. As on the
            // other debug paths, that id becomes the adMap key for the request.
            2 -> getBigoNative(
                if (LambdaAdSdk.isDebug) "10182906-10084565"
                else placementId
            )
            7 -> getBigoMrec(
                if (LambdaAdSdk.isDebug) "10182906-10151323"
                else placementId
            )
            4 -> getBigoInterstitial(
                if (LambdaAdSdk.isDebug) "10182906-10018951"
                else placementId
            )
            3 -> getBigoRewardVideo(
                if (LambdaAdSdk.isDebug) "10182906-10017534"
                else placementId
            )
            5 -> getBigoOpen(
                if (LambdaAdSdk.isDebug) "10182906-10141028"
                else placementId
            )
            1 -> getBigoBanner(
                if (LambdaAdSdk.isDebug) "10182906-10179257"
                else placementId
            )
            else -> null
        }.apply {
            this?.mOrder = order
            this?.mPer = per
        }
    }

    fun getLambdaIronSourceAd(
        placementId: String,
        adType: Int?,
        revenue: Double?,
        order: Int?,
        per: Float?
    ): LambdaAd? {
        // Handles type codes 1, 3, 4, 6 and 7; revenue is stamped the same way as in
        // getLambdaAdmobAd.
        return when (adType) {
            1 -> getIronSourceBanner(placementId)
            4 -> getIronSourceInterstitial(placementId)
            // Type 6 has no getter of its own here and takes the reward video path. A type-6
            // request and a type-3 request with the same id therefore return the same cached
            // object.
            6,
            3 -> getIronSourceRewardVideo(placementId)
            7 -> getIronSourceMrec(placementId)
            else -> null
        }.apply {
            this?.mMyRevenue = if (NumberUtils.isUnset(this?.mMyRevenue)) (revenue ?: 0.0) / 1000 else this?.mMyRevenue
            this?.mOrder = order
            this?.mPer = per
        }
    }

    /**
     * Only order and per are stamped here; no revenue step runs, so mMyRevenue keeps whatever
     * value the ad object holds. Handles type codes 1 to 5.
     */
    fun getLambdaTopOnAd(placementId: String, adType: Int?, revenue: Double?, order: Int?, per: Float?) : LambdaAd? {
        return when (adType) {
            1 -> getTopOnBanner(placementId)
            2 -> getTopOnNative(placementId)
            4 -> getTopOnInterstitial(placementId)
            5 -> getTopOnOpen(placementId)
            3 -> getTopOnRewardVideoAd(placementId)
            else -> null
        }.apply {
            this?.mOrder = order
            this?.mPer = per
        }
    }

    fun getLambdaPangleAd(placementId: String, adType: Int?, revenue: Double?, order: Int?, per: Float?) : LambdaAd? {
        // Handles type codes 1 to 5; mrec (7) and type 6 return null for this network.
        return when (adType) {
            2 -> getPangleNative(placementId)
            4 -> getPangleInterstitial(placementId)
            3 -> getPangleRewardVideo(placementId)
            5 -> getPangleOpen(placementId)
            1 -> getPangleBanner(placementId)
            else -> null
        }.apply {
            this?.mMyRevenue = if (NumberUtils.isUnset(this?.mMyRevenue)) (revenue ?: 0.0) / 1000 else this?.mMyRevenue
            this?.mOrder = order
            this?.mPer = per
        }
    }

    /**
     * Handles type codes 1 to 7, with a fixed debug id substituted on every branch when
     * LambdaAdSdk.isDebug is set.
     */
    fun getLambdaYandexAd(placementId: String, adType: Int?, revenue: Double?, order: Int?, per: Float?) : LambdaAd? {
        return when (adType) {
            2 -> getYandexNative(
                if (LambdaAdSdk.isDebug) "demo-native-app-yandex"
                else placementId
            )
            7 -> getYandexMrec(
                if (LambdaAdSdk.isDebug) "demo-banner-yandex"
                else placementId
            )
            4 -> getYandexInterstitial(
                if (LambdaAdSdk.isDebug) "demo-interstitial-yandex"
                else placementId
            )
            // As with getLambdaIronSourceAd, type 6 shares the reward video getter and therefore
            // its cached adMap entry.
            6,
            3 -> getYandexRewardVideo(
                if (LambdaAdSdk.isDebug) "demo-rewarded-yandex"
                else placementId
            )
            5 -> getYandexOpen(
                if (LambdaAdSdk.isDebug) "demo-appopenad-yandex"
                else placementId
            )
            // In debug mode this branch and the type-7 branch pass the same fixed id. A banner
            // request and an mrec request then key the same adMap entry, and whichever getter runs
            // later replaces what the other stored.
            1 -> getYandexBanner(
                if (LambdaAdSdk.isDebug) "demo-banner-yandex"
                else placementId
            )
            else -> null
        }.apply {
            this?.mMyRevenue = if (NumberUtils.isUnset(this?.mMyRevenue)) (revenue ?: 0.0) / 1000 else this?.mMyRevenue
            this?.mOrder = order
            this?.mPer = per
        }
    }

    /**
     * Only type 4 is handled; every other code returns null with nothing stamped.
     */
    fun getLambdaFacebookAd(placementId: String, adType: Int?, revenue: Double?, order: Int?, per: Float?) : LambdaAd? {
        return when (adType) {
            4 -> getFacebookInterstitial(placementId)
            else -> null
        }.apply {
            this?.mMyRevenue = if (NumberUtils.isUnset(this?.mMyRevenue)) (revenue ?: 0.0) / 1000 else this?.mMyRevenue
            this?.mOrder = order
            this?.mPer = per
        }
    }

    /**
     * Takes no revenue, so only order and per are stamped. Handles type codes 1 to 5 and 7 to 9.
     */
    fun getLambdaMaxAd(placementId: String, adType: Int?, order: Int?, per: Float?) : LambdaAd? {
        return when (adType) {
            1 -> getMaxBanner(placementId)
            2 -> getMaxNative(placementId)
            4 -> getMaxInterstitial(placementId)
            5 -> getMaxOpen(placementId)
            3 -> getMaxRewardVideo(placementId)
            7 -> getMaxMrec(placementId)
            8 -> getMaxSmallNative(placementId)
            9 -> getMaxMediumNative(placementId)
            else -> null
        }.apply {
            this?.mOrder = order
            this?.mPer = per
        }
    }

    /**
     * Replace-on-every-call pattern: the factory's bannerAd overwrites whatever adMap held for
     * this id, even a cached full-screen ad, and is then tagged with the id. The entry is read
     * back from the map rather than from a local, so the caller receives exactly what is stored,
     * which is null when the factory yields null.
     */
    fun getAdmobBanner(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(1).bannerAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getAdmobNative(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(1).nativeAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getAdmobMrec(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(1).mrecAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Caching pattern: the factory is consulted only when the entry is missing or null. Repeated
     * calls return the same object, and later factory values are ignored until something else
     * replaces that key. mPlacementId is set again on each call, always to the key the object is
     * stored under.
     */
    fun getAdmobInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(1).interstitialAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Reached only through type 6 of getLambdaAdmobAd. The other networks either send type 6 to
     * their reward video getter or return null for it.
     */
    fun getAdmobRewardInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(1).rewardInterstitial
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getAdmobOpen(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(1).openAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getAdmobRewardVideo(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(1).rewardVideoAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Uses factory index 2 and the replace-on-every-call pattern, like every banner, native and
     * mrec getter below.
     */
    fun getMaxBanner(placementId: String): LambdaAd? {
        adMap[placementId] =
            LMultipleLambdaAdFactory.getLambdaAdFactory(2).bannerAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getMaxNative(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(2).nativeAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getMaxMrec(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(2).mrecAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getMaxSmallNative(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] = null
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getMaxMediumNative(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] = null
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Caching getter for index 2. Because the key ignores ad type, this shares its entry with
     * getMaxRewardVideo and getMaxOpen when they are called with the same id.
     */
    fun getMaxInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(2).interstitialAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getMaxRewardVideo(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(2).rewardVideoAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getMaxOpen(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(2).openAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * In debug mode this receives the same fixed id as getYandexMrec, so the two getters overwrite
     * each other's entry.
     */
    fun getYandexBanner(placementId: String): LambdaAd? {
        adMap[placementId] =
            LMultipleLambdaAdFactory.getLambdaAdFactory(7).bannerAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getYandexMrec(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(7).mrecAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Serves both type 3 and type 6 requests from getLambdaYandexAd, returning the first non-null
     * object stored under the id.
     */
    fun getYandexRewardVideo(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(7).rewardVideoAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getYandexInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(7).interstitialAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getYandexOpen(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(7).openAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Replaces the entry on each call, unlike the caching getters for index 7 above it.
     */
    fun getYandexNative(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(7).nativeAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Caching getter for index 6; its result never receives a revenue value from getLambdaTopOnAd.
     */
    fun getTopOnInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(6).interstitialAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Replace-on-every-call getter for index 6.
     */
    fun getTopOnNative(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(6).nativeAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getTopOnOpen(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(6).openAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getTopOnRewardVideoAd(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(6).rewardVideoAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getTopOnBanner(placementId: String): LambdaAd? {
        adMap[placementId] =
            LMultipleLambdaAdFactory.getLambdaAdFactory(6).bannerAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Replace-on-every-call getter for index 5.
     */
    fun getPangleNative(placementId: String): LambdaAd? {
        adMap[placementId] =
            LMultipleLambdaAdFactory.getLambdaAdFactory(5).nativeAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Caching getter for index 5; the braces change nothing compared with the other caching
     * getters.
     */
    fun getPangleInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null){
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(5).interstitialAd
        }
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getPangleRewardVideo(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(5).rewardVideoAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getPangleBanner(placementId: String): LambdaAd? {
        adMap[placementId] =
            LMultipleLambdaAdFactory.getLambdaAdFactory(5).bannerAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getPangleOpen(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(5).openAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Replace-on-every-call getter for index 8.
     */
    fun getIronSourceBanner(placementId: String): LambdaAd? {
        adMap[placementId] =
            LMultipleLambdaAdFactory.getLambdaAdFactory(8).bannerAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getIronSourceInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(8).interstitialAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Serves both type 3 and type 6 requests from getLambdaIronSourceAd.
     */
    fun getIronSourceRewardVideo(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(8).rewardVideoAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Replace-on-every-call getter for index 8, reached with type 7.
     */
    fun getIronSourceMrec(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(8).mrecAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Reached only from getLambdaFacebookAd with type 4; the factory index is 10.
     */
    fun getFacebookInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(10).interstitialAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Under debug mode the key is the fixed id chosen in getLambdaBigoAd rather than the caller's
     * placementId.
     */
    fun getBigoBanner(placementId: String): LambdaAd? {
        adMap[placementId] =
            LMultipleLambdaAdFactory.getLambdaAdFactory(4).bannerAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Caching getter for index 4; its result receives no revenue value, since getLambdaBigoAd has
     * none.
     */
    fun getBigoRewardVideo(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(4).rewardVideoAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getBigoInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(4).interstitialAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getBigoOpen(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(4).openAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Replace-on-every-call getter for index 4, reached with type 7.
     */
    fun getBigoMrec(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(4).mrecAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getBigoNative(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(4).nativeAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Factory index 11; in debug mode the id, and therefore the key, is the fixed one chosen in
     * getLambdaColumbusAd.
     */
    fun getColumbusBanner(placementId: String): LambdaAd? {
        adMap[placementId] =
            LMultipleLambdaAdFactory.getLambdaAdFactory(11).bannerAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Caching getter for index 11; in debug mode every reward video request shares one entry under
     * the fixed id.
     */
    fun getColumbusRewardVideo(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(11).rewardVideoAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    fun getColumbusInterstitial(placementId: String): LambdaAd? {
        if (adMap[placementId] == null)
            adMap[placementId] =
                LMultipleLambdaAdFactory.getLambdaAdFactory(11).interstitialAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }

    /**
     * Replace-on-every-call getter for index 11, reached with type 7.
     */
    fun getColumbusMrec(placementId: String): LambdaAd? {
        adMap[placementId] = LMultipleLambdaAdFactory.getLambdaAdFactory(11).mrecAd
        adMap[placementId]?.mPlacementId = placementId
        return adMap[placementId]
    }
}
