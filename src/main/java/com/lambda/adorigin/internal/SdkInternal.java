/*
 * Static entry point that stores the Application, InitParams and CallBack, then either answers
 * from a stored attribution or fetches a new one on a pool thread. init runs initParams, which
 * checks AdOriginIntervalHelper. A fetch gathers the ad ID and the value from setRf, then posts to
 * api/v2/attribution through HttpRequestHelper. On success it records the count, time and result
 * before handing the result to onLambdaCallBack. Failures hand over a new LambdaOrigin, whose
 * attributed is false. logEvent forwards SDK events to the same callback, and all these calls
 * share the static fields.
 */
package com.lambda.adorigin.internal;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lambda.adorigin.entity.BaseRequestParams;
import com.lambda.adorigin.entity.InitParams;
import com.lambda.adorigin.entity.LambdaOrigin;
import com.lambda.adorigin.http.HttpRequestHelper;
import com.lambda.adorigin.utils.ALog;
import com.lambda.adorigin.utils.AdOriginIntervalHelper;
import com.lambda.adorigin.utils.AdOriginPersistenceHelper;
import com.lambda.adorigin.utils.ExecutorPool;
import com.lambda.adorigin.utils.InstallReferrerUtil;
import com.lambda.adorigin.utils.ParamsHelper;

import java.io.IOException;
import java.util.HashMap;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class SdkInternal {

    /**
     * "" means not set; getGaid and getRf treat it as absent. Both fields start empty and change
     * only through setDid and setRf.
     */
    private static String mDid = "";
    private static String mRf = "";

    public interface CallBack {
        void onLambdaCallBack(LambdaOrigin lambdaOrigin);
        void event(String eventName, Bundle bundle);
    }

    /**
     * Uses the value from setDid when it is non-empty. Otherwise it queries AdvertisingIdClient,
     * which blocks and must run off the main thread. Returns "" if that lookup throws IOException
     * or Google Play services being unavailable.
     */
    public static String getGaid() {
        if (!mDid.isEmpty()) {
            ALog.d("gaid:" + mDid);
            return mDid;
        }
        String advertisingId = "";
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(app);
            advertisingId = adInfo.getId();
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        ALog.d("gaid:" + advertisingId);
        return advertisingId;
    }

    /**
     * Returns null rather than "" when no value has been set, which lets requestData skip
     * setReferrer.
     */
    public static String getRf() {
        if (!mRf.isEmpty()) {
            ALog.d("rf:" + mRf);
            return mRf;
        }
        ALog.d("rf:" + mRf);
        return null;
    }


    public static Application app;
    public static BaseRequestParams requestParams = new BaseRequestParams.Builder().build();
    /**
     * Holds defaults until init replaces it. HttpRequestHelper reads the secret key and base URL
     * from here.
     */
    public static InitParams params = new InitParams.Builder().build();
    public static CallBack callBack;

    /**
     * Any exception during setup, including one from initParams before the task is submitted,
     * sends an empty LambdaOrigin to the callback if one was given.
     */
    public static void init(Application app, InitParams params, CallBack callback) {
        try {
            SdkInternal.app = app;
            SdkInternal.params = params;
            SdkInternal.callBack = callback;
            ParamsHelper.initFI();
            initParams();
        } catch (Exception e) {
            e.printStackTrace();
            if (SdkInternal.callBack != null) {
                SdkInternal.callBack.onLambdaCallBack(new LambdaOrigin());
            }
        }
    }

    private static void initParams() {
        boolean canRequest = AdOriginIntervalHelper.isCanRequest();
        if (canRequest) {
            // requestData blocks for the ad ID lookup, a 300 ms pause and the HTTP retries, so it
            // runs on a pool thread instead of the caller's.
            ExecutorPool.getFixedPool().submit(() -> requestDataSafely());
        } else {
            ALog.d("cant request cuz time or count limit");
            if (SdkInternal.callBack != null) {
                SdkInternal.callBack.onLambdaCallBack(AdOriginPersistenceHelper.getLocalAttribution());
            }
        }
    }

    private static void requestDataSafely() {
        try {
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
            if (SdkInternal.callBack != null) {
                SdkInternal.callBack.onLambdaCallBack(new LambdaOrigin());
            }
        }
    }


    private static void doNothing() {
    }

    /**
     * Events are dropped when no callback has been set.
     */
    public static void logEvent(String event, Bundle bundle) {
        if (SdkInternal.callBack != null) {
            SdkInternal.callBack.event(event, bundle);
        }
    }


    private static void requestData() throws InterruptedException {
        // The no-op callback means nothing waits for this lookup to finish. getRf is read after
        // the fixed 300 ms pause, so only a value stored through setRf by then is sent.
        InstallReferrerUtil.getReferrer(app, () -> doNothing());
        Thread.sleep(300);
        ParamsHelper.setDid(getGaid());
        if (getRf() != null) {
            ParamsHelper.setReferrer(getRf());
        }
        // Starts with an empty map; HttpRequestHelper adds the default params and sign.
        HttpRequestHelper.getInstance().sendToServer("api/v2/attribution", new HashMap<>(), new HttpRequestHelper.Callback() {
            @Override
            public void onSuccess(LambdaOrigin result) {
                // The success bookkeeping runs before the callback, so the interval counters and
                // stored attribution are already updated when the app receives the result.
                AdOriginIntervalHelper.plusRequestSuccessCount();
                AdOriginIntervalHelper.saveLastSuccessTime();
                AdOriginPersistenceHelper.saveAttributionParams(result);
                if (SdkInternal.callBack != null) {
                    SdkInternal.callBack.onLambdaCallBack(result);
                }
            }

            @Override
            public void onFailed() {
                if (SdkInternal.callBack != null) {
                    SdkInternal.callBack.onLambdaCallBack(new LambdaOrigin());
                }
            }
        });
    }

    public static void setDid(String did) {
        mDid = did;
    }

    public static void setRf(String rf) {
        mRf = rf;
    }

}
