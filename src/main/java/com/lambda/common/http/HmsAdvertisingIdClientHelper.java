/*
 * Looks up the Huawei OAID on a background thread and persists it under the preference key "oaid".
 * init does nothing once a non-empty id is stored, so the lookup repeats on each init until one
 * succeeds.
 */
package com.lambda.common.http;

import android.content.Context;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class HmsAdvertisingIdClientHelper {

    /**
     * Needed only to satisfy the non-null property parameter of Preference.
     */
    static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(HmsAdvertisingIdClientHelper.class, "oaid", "getOaid()Ljava/lang/String;", 0)};
    public static final HmsAdvertisingIdClientHelper INSTANCE = new HmsAdvertisingIdClientHelper();
    private static final Preference oaidDelegate = new Preference<>("oaid", "");

    private HmsAdvertisingIdClientHelper() {
    }

    public final String getOaid() {
        return (String) oaidDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void init(final Context context) {
        if (getOaid().length() > 0) {
            return;
        }
        new Thread(() -> loadOaid(context)).start();
    }

    public final void setOaid(String oaid) {
        Intrinsics.checkNotNullParameter(oaid, "<set-?>");
        oaidDelegate.setValue(this, delegatedProperties[0], oaid);
    }

    private static final void loadOaid(Context context) {
        if (context != null) {
            try {
                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // When ad tracking is limited nothing is stored, so the oaid stays empty and each
                // init retries. The null check below turns a null id into an exception, which the
                // catch prints.
                if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                    HmsAdvertisingIdClientHelper hmsAdvertisingIdClientHelper = INSTANCE;
                    String id = advertisingIdInfo.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "advertisingIdInfo.id");
                    hmsAdvertisingIdClientHelper.setOaid(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
