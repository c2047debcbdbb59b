/*
 * Adapts PromoAdapter.INSTANCE to the IPromoHelper interface by forwarding each getter one-to-one,
 * with no field of its own, so any number of instances answer alike and a caller sees a change in
 * PromoAdapter on its next call.
 */
package com.lambda.common.event.utils

import com.lambda.common.event.core.PromoAdapter
import com.lambda.common.http.IPromoHelper

/**
 * The promo source that EventHelper.init installs in PromoHelperProxy, so every request
 * (RequestParam) carries the attribution that AdOriginHelper stored. Each getter reads the current
 * value through PromoAdapter.
 */
class EventHelperInitProxy : IPromoHelper {

    /**
     * Attributed and the SDK timestamp are declared as non-null Boolean and Long, while every
     * String getter may pass a null through unchanged.
     */
    override fun getAttributed(): Boolean = PromoAdapter.INSTANCE.getAttributed()

    override fun getAttributedType(): String? = PromoAdapter.INSTANCE.getAttributedType()

    override fun getPromoAd(): String? = PromoAdapter.INSTANCE.getPromoAd()

    override fun getPromoAdgroup(): String? = PromoAdapter.INSTANCE.getPromoAdgroup()

    override fun getPromoAdgroupId(): String? = PromoAdapter.INSTANCE.getPromoAdgroupId()

    override fun getPromoCampaign(): String? = PromoAdapter.INSTANCE.getPromoCampaign()

    override fun getPromoCampaignId(): String? = PromoAdapter.INSTANCE.getPromoCampaignId()

    override fun getPromoCreative(): String? = PromoAdapter.INSTANCE.getPromoCreative()

    override fun getPromoMsg(): String? = PromoAdapter.INSTANCE.getPromoMsg()

    override fun getPromoNetworkType(): String? = PromoAdapter.INSTANCE.getPromoNetworkType()

    override fun getPromoSdkTimestamp(): Long = PromoAdapter.INSTANCE.getPromoSdkTimestamp()

    override fun getPromoSource(): String? = PromoAdapter.INSTANCE.getPromoSource()
}
