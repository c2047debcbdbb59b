/*
 * Forwards every IPromoHelper query to a delegate held in a static field, so all callers of
 * INSTANCE see the same delegate once setProxy is called. With no delegate set, or when the
 * delegate returns null for a string, each method returns a neutral value: an empty string, false
 * or 0. Callers therefore never get null from the string getters, and setProxy(null) restores the
 * neutral answers.
 */
package com.lambda.common.http;

public final class PromoHelperProxy implements IPromoHelper {
    public static final PromoHelperProxy INSTANCE = new PromoHelperProxy();
    /**
     * Static, so INSTANCE and every reader share it, and it can be replaced at any time. Each
     * getter reads it once into a local, so a setProxy between the null check and the call cannot
     * make that call hit null.
     */
    private static IPromoHelper proxy;

    private PromoHelperProxy() {
    }

    @Override // com.lambda.common.http.IPromoHelper
    public boolean getAttributed() {
        IPromoHelper iPromoHelper = proxy;
        if (iPromoHelper != null) {
            return iPromoHelper.getAttributed();
        }
        // False when no delegate is set, so a caller checking attribution treats an unset delegate
        // as not attributed.
        return false;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getAttributedType() {
        String attributedType;
        IPromoHelper iPromoHelper = proxy;
        // With no delegate the first test is true and "" is returned. With a delegate returning
        // "abc", "abc" is returned. With one returning null the assignment is null and "" is
        // returned. Every string getter below follows this pattern.
        return (iPromoHelper == null || (attributedType = iPromoHelper.getAttributedType()) == null) ? "" : attributedType;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoAd() {
        String promoAd;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoAd = iPromoHelper.getPromoAd()) == null) ? "" : promoAd;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoAdgroup() {
        String promoAdgroup;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoAdgroup = iPromoHelper.getPromoAdgroup()) == null) ? "" : promoAdgroup;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoAdgroupId() {
        String promoAdgroupId;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoAdgroupId = iPromoHelper.getPromoAdgroupId()) == null) ? "" : promoAdgroupId;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoCampaign() {
        String promoCampaign;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoCampaign = iPromoHelper.getPromoCampaign()) == null) ? "" : promoCampaign;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoCampaignId() {
        String promoCampaignId;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoCampaignId = iPromoHelper.getPromoCampaignId()) == null) ? "" : promoCampaignId;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoCreative() {
        String promoCreative;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoCreative = iPromoHelper.getPromoCreative()) == null) ? "" : promoCreative;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoMsg() {
        String promoMsg;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoMsg = iPromoHelper.getPromoMsg()) == null) ? "" : promoMsg;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoNetworkType() {
        String promoNetworkType;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoNetworkType = iPromoHelper.getPromoNetworkType()) == null) ? "" : promoNetworkType;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public long getPromoSdkTimestamp() {
        IPromoHelper iPromoHelper = proxy;
        if (iPromoHelper != null) {
            return iPromoHelper.getPromoSdkTimestamp();
        }
        // Zero is the fallback timestamp when no delegate is set.
        return 0L;
    }

    @Override // com.lambda.common.http.IPromoHelper
    public String getPromoSource() {
        String promoSource;
        IPromoHelper iPromoHelper = proxy;
        return (iPromoHelper == null || (promoSource = iPromoHelper.getPromoSource()) == null) ? "" : promoSource;
    }

    public final IPromoHelper getProxy() {
        return proxy;
    }

    public final void setProxy(IPromoHelper iPromoHelper) {
        proxy = iPromoHelper;
    }
}
