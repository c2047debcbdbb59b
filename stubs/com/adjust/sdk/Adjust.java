// Stand-in for com.adjust.sdk.Adjust (the Adjust SDK is not served by the package registries here).
// A plain no-op: no attribution service is rebuilt. onCreate keeps the config and hands its log
// level to the logger; events, session parameters and resume/pause go nowhere (they are only
// logged at verbose level); getAdid() is null and getGoogleAdId calls back with null on the main
// thread. The attribution listener in the config is never called.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Adjust {

    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        synchronized (Adjust.class) {
            config = adjustConfig;
        }
        ILogger logger = AdjustFactory.getLogger();
        if (logger != null && adjustConfig != null) {
            logger.setLogLevel(adjustConfig.logLevel,
                    AdjustConfig.ENVIRONMENT_PRODUCTION.equals(adjustConfig.environment));
            logger.info("Adjust stand-in: no attribution service, config for %s kept", adjustConfig.environment);
        }
    }

    public static void onResume() {
        log("onResume (no-op)");
    }

    public static void onPause() {
        log("onPause (no-op)");
    }

    public static void trackEvent(AdjustEvent event) {
        log("trackEvent %s (not sent)", event == null ? null : event.eventToken);
    }

    public static void addSessionPartnerParameter(String key, String value) {
        log("addSessionPartnerParameter %s (not sent)", key);
    }

    public static void addSessionCallbackParameter(String key, String value) {
        log("addSessionCallbackParameter %s (not sent)", key);
    }

    /** Always null: no Adjust device id is ever issued. */
    public static String getAdid() {
        return null;
    }

    /** Calls back with null on the main thread: the stand-in reads no Google advertising id. */
    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdsRead) {
        if (onDeviceIdsRead == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> onDeviceIdsRead.onGoogleAdIdRead(null));
    }

    private static void log(String format, Object... args) {
        ILogger logger = AdjustFactory.getLogger();
        if (logger != null) {
            logger.verbose(format, args);
        }
    }
}
