/*
 * Exposes the stored promotion attribution values as one facade. Each getter forwards to the
 * helper returned by getPromoHelper, which is AdOriginHelper.INSTANCE. sendAppInstall and
 * sendOther call AdOriginHelper.INSTANCE directly instead, so changing getPromoHelper changes only
 * the getters and not these two gates.
 */
package com.lambda.common.event.core;

import com.lambda.common.event.utils.AdOriginHelper;
import com.lambda.common.http.IPromoHelper;

public final class PromoAdapter {

    public static final PromoAdapter INSTANCE = new PromoAdapter();

    private static final String PromoSourceNotSet = "notset";

    private PromoAdapter() {
    }

    /**
     * This is the single place that picks the attribution source for every getter below.
     */
    private final IPromoHelper getPromoHelper() {
        return AdOriginHelper.INSTANCE;
    }

    public final boolean getAttributed() {
        return getPromoHelper().getAttributed();
    }

    public final String getAttributedType() {
        return getPromoHelper().getAttributedType();
    }

    public final String getPromoAd() {
        return getPromoHelper().getPromoAd();
    }

    public final String getPromoAdgroup() {
        return getPromoHelper().getPromoAdgroup();
    }

    public final String getPromoAdgroupId() {
        return getPromoHelper().getPromoAdgroupId();
    }

    public final String getPromoCampaign() {
        return getPromoHelper().getPromoCampaign();
    }

    public final String getPromoCampaignId() {
        return getPromoHelper().getPromoCampaignId();
    }

    public final String getPromoCreative() {
        return getPromoHelper().getPromoCreative();
    }

    public final String getPromoMsg() {
        return getPromoHelper().getPromoMsg();
    }

    public final String getPromoNetworkType() {
        return getPromoHelper().getPromoNetworkType();
    }

    /**
     * Returns 0 until an update with a positive server timestamp has been stored.
     */
    public final long getPromoSdkTimestamp() {
        return getPromoHelper().getPromoSdkTimestamp();
    }

    public final String getPromoSource() {
        return getPromoHelper().getPromoSource();
    }

    /**
     * True once a promo source has been stored, or once two minutes have passed since the first
     * SDK request. sendOther uses a 30 second window instead.
     */
    public final boolean sendAppInstall() {
        return AdOriginHelper.INSTANCE.sendAppInstall();
    }

    public final boolean sendOther() {
        return AdOriginHelper.INSTANCE.sendOther();
    }
}
