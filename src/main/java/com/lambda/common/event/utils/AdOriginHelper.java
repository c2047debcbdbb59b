/*
 * Persists ad-attribution results from AdOriginSdk in Preference-backed properties and serves them
 * through IPromoHelper. initSDK records the time of the first request once, then starts the SDK
 * unless attribution has already been stored. The SDK callback passes each non-null LambdaOrigin
 * to updatePromo, which rewrites the stored fields only when the server timestamp is newer.
 * sendAppInstall and sendOther become true once a promo source exists or a timeout has passed
 * since that first request. Each Preference delegate is paired by array index with a KProperty in
 * $$delegatedProperties, and its getter and setter must use that same index.
 */
package com.lambda.common.event.utils;

import android.app.Application;
import com.lambda.common.http.IPromoHelper;
import android.os.Bundle;

import com.lambda.adorigin.AdOriginSdk;
import com.lambda.adorigin.entity.InitParams;
import com.lambda.adorigin.entity.LambdaOrigin;
import com.lambda.adorigin.internal.SdkInternal;
import com.lambda.common.event.Event;
import com.lambda.common.http.Preference;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class AdOriginHelper implements IPromoHelper {
    /**
     * 2 minutes.
     */
    private static final long TIMEOUT_APP_INSTALL = 120000;
    /**
     * 30 seconds is the shorter wait used by sendOther.
     */
    private static final long TIMEOUT_OTHER = 30000;

    /**
     * Property references, one per delegate. A delegate's getValue and setValue receive the entry
     * at that property's fixed index.
     */
    static final KProperty[] $$delegatedProperties;

    public static final AdOriginHelper INSTANCE;

    private static final Preference mAttributeType$delegate;

    private static final Preference mAttributed$delegate;

    private static final Preference mPromoAd$delegate;

    private static final Preference mPromoAdgroup$delegate;

    private static final Preference mPromoAdgroupId$delegate;

    private static final Preference mPromoCampaign$delegate;

    private static final Preference mPromoCampaignId$delegate;

    private static final Preference mPromoCreative$delegate;

    private static final Preference mPromoMsg$delegate;

    private static final Preference mPromoNetworkType$delegate;

    private static final Preference mPromoSdkTimestamp$delegate;

    private static final Preference mPromoSource$delegate;

    private static final Preference promoRequestMillis$delegate;

    static {
        // There are 13 slots, one per Preference delegate. Adding a property means growing this
        // array and using its new index in both its getter and its setter.
        KProperty[] properties = new KProperty[13];
        KProperty promoSourceRef = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoSource", "getMPromoSource()Ljava/lang/String;", 0);
        properties[0] = promoSourceRef;
        properties[1] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoCampaign", "getMPromoCampaign()Ljava/lang/String;", 0);
        properties[2] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoAdgroup", "getMPromoAdgroup()Ljava/lang/String;", 0);
        properties[3] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoCreative", "getMPromoCreative()Ljava/lang/String;", 0);
        properties[4] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoCampaignId", "getMPromoCampaignId()Ljava/lang/String;", 0);
        properties[5] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoAdgroupId", "getMPromoAdgroupId()Ljava/lang/String;", 0);
        properties[6] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoMsg", "getMPromoMsg()Ljava/lang/String;", 0);
        properties[7] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoAd", "getMPromoAd()Ljava/lang/String;", 0);
        properties[8] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoNetworkType", "getMPromoNetworkType()Ljava/lang/String;", 0);
        properties[9] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mPromoSdkTimestamp", "getMPromoSdkTimestamp()J", 0);
        properties[10] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mAttributed", "getMAttributed()Z", 0);
        properties[11] = new MutablePropertyReference1Impl(AdOriginHelper.class, "mAttributeType", "getMAttributeType()Ljava/lang/String;", 0);
        properties[12] = new MutablePropertyReference1Impl(AdOriginHelper.class, "promoRequestMillis", "getPromoRequestMillis()J", 0);
        $$delegatedProperties = properties;
        AdOriginHelper adOriginHelper = new AdOriginHelper();
        INSTANCE = adOriginHelper;
        // The first argument is the preference key and the second is the default. The default's
        // type must match the cast in its getter (String, Number or Boolean), or reads throw
        // ClassCastException.
        mPromoSource$delegate = new Preference("ad_origin_promo_source", "");
        mPromoCampaign$delegate = new Preference("ad_origin_promo_campaign", "");
        mPromoAdgroup$delegate = new Preference("ad_origin_promo_adgroup", "");
        mPromoCreative$delegate = new Preference("ad_origin_promo_creative", "");
        mPromoCampaignId$delegate = new Preference("ad_origin_promo_campaign_id", "");
        mPromoAdgroupId$delegate = new Preference("ad_origin_promo_adgroup_id", "");
        mPromoMsg$delegate = new Preference("ad_origin_promo_msg", "");
        mPromoAd$delegate = new Preference("ad_origin_promo_ad", "");
        mPromoNetworkType$delegate = new Preference("ad_origin_promo_network_type", "");
        // A default of 0 means any positive server timestamp counts as newer on the first update.
        mPromoSdkTimestamp$delegate = new Preference("ad_origin_promo_sdk_timestamp", 0L);
        mAttributed$delegate = new Preference("ad_origin_attributed", Boolean.FALSE);
        mAttributeType$delegate = new Preference("ad_origin_attribute_type", "");
        // 0 means no request time has been recorded yet. initSDK replaces it only in that case.
        promoRequestMillis$delegate = new Preference("ad_origin_promo_request_millis", 0L);
    }

    private AdOriginHelper() {
    }

    /**
     * Each private getter reads its delegate with the matching property index and casts the
     * result. The long values are read through Number.
     */
    private final String getMAttributeType() {
        return (String) mAttributeType$delegate.getValue(this, $$delegatedProperties[11]);
    }

    private final boolean getMAttributed() {
        return ((Boolean) mAttributed$delegate.getValue(this, $$delegatedProperties[10])).booleanValue();
    }

    private final String getMPromoAd() {
        return (String) mPromoAd$delegate.getValue(this, $$delegatedProperties[7]);
    }

    private final String getMPromoAdgroup() {
        return (String) mPromoAdgroup$delegate.getValue(this, $$delegatedProperties[2]);
    }

    private final String getMPromoAdgroupId() {
        return (String) mPromoAdgroupId$delegate.getValue(this, $$delegatedProperties[5]);
    }

    private final String getMPromoCampaign() {
        return (String) mPromoCampaign$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final String getMPromoCampaignId() {
        return (String) mPromoCampaignId$delegate.getValue(this, $$delegatedProperties[4]);
    }

    private final String getMPromoCreative() {
        return (String) mPromoCreative$delegate.getValue(this, $$delegatedProperties[3]);
    }

    private final String getMPromoMsg() {
        return (String) mPromoMsg$delegate.getValue(this, $$delegatedProperties[6]);
    }

    private final String getMPromoNetworkType() {
        return (String) mPromoNetworkType$delegate.getValue(this, $$delegatedProperties[8]);
    }

    private final long getMPromoSdkTimestamp() {
        return ((Number) mPromoSdkTimestamp$delegate.getValue(this, $$delegatedProperties[9])).longValue();
    }

    private final String getMPromoSource() {
        return (String) mPromoSource$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final long getPromoRequestMillis() {
        return ((Number) promoRequestMillis$delegate.getValue(this, $$delegatedProperties[12])).longValue();
    }

    /**
     * Each private setter writes through its delegate with the same index its getter uses, boxing
     * primitive values first.
     */
    private final void setMAttributeType(String value) {
        mAttributeType$delegate.setValue(this, $$delegatedProperties[11], value);
    }

    private final void setMAttributed(boolean value) {
        mAttributed$delegate.setValue(this, $$delegatedProperties[10], Boolean.valueOf(value));
    }

    private final void setMPromoAd(String value) {
        mPromoAd$delegate.setValue(this, $$delegatedProperties[7], value);
    }

    private final void setMPromoAdgroup(String value) {
        mPromoAdgroup$delegate.setValue(this, $$delegatedProperties[2], value);
    }

    private final void setMPromoAdgroupId(String value) {
        mPromoAdgroupId$delegate.setValue(this, $$delegatedProperties[5], value);
    }

    private final void setMPromoCampaign(String value) {
        mPromoCampaign$delegate.setValue(this, $$delegatedProperties[1], value);
    }

    private final void setMPromoCampaignId(String value) {
        mPromoCampaignId$delegate.setValue(this, $$delegatedProperties[4], value);
    }

    private final void setMPromoCreative(String value) {
        mPromoCreative$delegate.setValue(this, $$delegatedProperties[3], value);
    }

    private final void setMPromoMsg(String value) {
        mPromoMsg$delegate.setValue(this, $$delegatedProperties[6], value);
    }

    private final void setMPromoNetworkType(String value) {
        mPromoNetworkType$delegate.setValue(this, $$delegatedProperties[8], value);
    }

    private final void setMPromoSdkTimestamp(long value) {
        mPromoSdkTimestamp$delegate.setValue(this, $$delegatedProperties[9], Long.valueOf(value));
    }

    private final void setMPromoSource(String value) {
        mPromoSource$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    private final void setPromoRequestMillis(long value) {
        promoRequestMillis$delegate.setValue(this, $$delegatedProperties[12], Long.valueOf(value));
    }

    /**
     * The IPromoHelper methods return the stored values directly. Before any accepted update they
     * return the defaults set in the static block.
     */
    @Override // com.lambda.common.event.utils.IPromoHelper
    public boolean getAttributed() {
        return getMAttributed();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getAttributedType() {
        return getMAttributeType();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoAd() {
        return getMPromoAd();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoAdgroup() {
        return getMPromoAdgroup();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoAdgroupId() {
        return getMPromoAdgroupId();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoCampaign() {
        return getMPromoCampaign();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoCampaignId() {
        return getMPromoCampaignId();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoCreative() {
        return getMPromoCreative();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoMsg() {
        return getMPromoMsg();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoNetworkType() {
        return getMPromoNetworkType();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public long getPromoSdkTimestamp() {
        return getMPromoSdkTimestamp();
    }

    @Override // com.lambda.common.event.utils.IPromoHelper
    public String getPromoSource() {
        return getMPromoSource();
    }

    public final void initSDK(Application context) {
        // Only the first call ever stores a time, and the value persists, so both timeouts are
        // measured from the first initialization rather than from the current launch.
        if (getPromoRequestMillis() == 0) {
            setPromoRequestMillis(System.currentTimeMillis());
        }
        // Once attribution is stored as true, the SDK is no longer started, so the stored promo
        // fields stop changing after that.
        if (getMAttributed()) {
            return;
        }
        // Takes the base URL and secret key from EventHelper's InitParam at call time, with debug
        // mode forced off.
        InitParams build = new InitParams.Builder().setBaseUrl(EventHelper.INSTANCE.getParam().getBaseUrl()).setSecretKey(EventHelper.INSTANCE.getParam().getSecretKey()).setIsDebug(false).build();
        AdOriginSdk.init(context, build, new SdkInternal.CallBack() {
            @Override // com.lambda.adorigin.internal.SdkInternal.CallBack
            public void event(String name, Bundle bundle) {
                // SDK events are not forwarded.
            }

            @Override // com.lambda.adorigin.internal.SdkInternal.CallBack
            public void onLambdaCallBack(LambdaOrigin lambdaOrigin) {
                // A null result is ignored and leaves all stored values unchanged.
                if (lambdaOrigin != null) {
                    AdOriginHelper.INSTANCE.updatePromo(lambdaOrigin);
                }
            }
        });
    }

    public final boolean sendAppInstall() {
        // Example: with no promo source and a first request at 1,000,000 ms, at 1,100,000 the
        // elapsed 100,000 is not above 120,000, so the result is false. At 1,130,000 the result is
        // true. If no request time was ever recorded, it is 0, the elapsed time is the whole clock
        // value, and the result is true.
        return !(getMPromoSource().length() == 0) || System.currentTimeMillis() - getPromoRequestMillis() > TIMEOUT_APP_INSTALL;
    }

    public final boolean sendOther() {
        // Same rule as sendAppInstall, with a 30,000 ms window.
        return !(getMPromoSource().length() == 0) || System.currentTimeMillis() - getPromoRequestMillis() > TIMEOUT_OTHER;
    }

    public final void updatePromo(LambdaOrigin lambdaOrigin) {
        Long promoSrvTimestamp = lambdaOrigin.getPromoSrvTimestamp();
        // A null server timestamp counts as 0. The stored value starts at 0 and only ever grows,
        // so a null timestamp skips the whole update. Because the comparison is strict, a repeated
        // timestamp is also skipped: with 500 stored, 500 is ignored and 600 overwrites
        // everything.
        if ((promoSrvTimestamp != null ? promoSrvTimestamp.longValue() : 0L) > getMPromoSdkTimestamp()) {
            Long promoSrvTimestamp2 = lambdaOrigin.getPromoSrvTimestamp();
            setMPromoSdkTimestamp(promoSrvTimestamp2 != null ? promoSrvTimestamp2.longValue() : 0L);
            // Null fields are stored as "". An empty promo source keeps the send gates on their
            // timeout path.
            String promoSource = lambdaOrigin.getPromoSource();
            if (promoSource == null) {
                promoSource = "";
            }
            setMPromoSource(promoSource);
            String promoCampaign = lambdaOrigin.getPromoCampaign();
            if (promoCampaign == null) {
                promoCampaign = "";
            }
            setMPromoCampaign(promoCampaign);
            String promoAdgroup = lambdaOrigin.getPromoAdgroup();
            if (promoAdgroup == null) {
                promoAdgroup = "";
            }
            setMPromoAdgroup(promoAdgroup);
            String promoCreative = lambdaOrigin.getPromoCreative();
            if (promoCreative == null) {
                promoCreative = "";
            }
            setMPromoCreative(promoCreative);
            String promoCampaignId = lambdaOrigin.getPromoCampaignId();
            if (promoCampaignId == null) {
                promoCampaignId = "";
            }
            setMPromoCampaignId(promoCampaignId);
            String promoAdgroupId = lambdaOrigin.getPromoAdgroupId();
            if (promoAdgroupId == null) {
                promoAdgroupId = "";
            }
            setMPromoAdgroupId(promoAdgroupId);
            String promoMsg = lambdaOrigin.getPromoMsg();
            if (promoMsg == null) {
                promoMsg = "";
            }
            setMPromoMsg(promoMsg);
            String promoAd = lambdaOrigin.getPromoAd();
            if (promoAd == null) {
                promoAd = "";
            }
            setMPromoAd(promoAd);
            String promoNetworkType = lambdaOrigin.getPromoNetworkType();
            if (promoNetworkType == null) {
                promoNetworkType = "";
            }
            setMPromoNetworkType(promoNetworkType);
            // The attributed flag is sticky. Only Boolean.TRUE sets it, and a later false or null
            // never clears it.
            if (!getMAttributed()) {
                setMAttributed(Intrinsics.areEqual(lambdaOrigin.getAttributed(), Boolean.TRUE));
            }
            // Unlike the flag, the attribute type is overwritten on every accepted update, even
            // after attribution is already true.
            String attributeType = lambdaOrigin.getAttributeType();
            setMAttributeType(attributeType != null ? attributeType : "");
            // In debug mode, each accepted origin is logged as JSON under the "Event" tag.
            if (Event.INSTANCE.isDebug()) {
                LogUtils.dTag("Event", Intrinsics.stringPlus("upload promo: ", GsonUtils.toJson(lambdaOrigin)));
            }
        }
    }
}
