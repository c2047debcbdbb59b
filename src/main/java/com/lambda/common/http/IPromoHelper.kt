package com.lambda.common.http

/** Where the install came from (the promo/attribution fields sent with every request). */
interface IPromoHelper {
    fun getAttributed(): Boolean

    fun getAttributedType(): String?

    fun getPromoAd(): String?

    fun getPromoAdgroup(): String?

    fun getPromoAdgroupId(): String?

    fun getPromoCampaign(): String?

    fun getPromoCampaignId(): String?

    fun getPromoCreative(): String?

    fun getPromoMsg(): String?

    fun getPromoNetworkType(): String?

    fun getPromoSdkTimestamp(): Long

    fun getPromoSource(): String?
}
