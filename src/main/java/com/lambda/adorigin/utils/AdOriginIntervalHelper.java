package com.lambda.adorigin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lambda.adorigin.internal.SdkInternal;

/**
 * Throttles attribution requests. A request may run while fewer than MAX_SUCCESS_COUNT requests
 * have succeeded and at least MIN_REQUEST_INTERVAL_MS has passed since the last success. Only
 * successes are counted, so failed requests are retried on the next start.
 */
public class AdOriginIntervalHelper {
    private static final String PREFS_NAME = "ad_origin_interval";
    private static final String KEY_SUCCESS_COUNT = "request_success_count";
    private static final String KEY_LAST_SUCCESS_TIME = "last_success_time";

    /**
     * At most this many successful requests per install.
     */
    private static final int MAX_SUCCESS_COUNT = 3;
    /**
     * No new request within 24 hours of the last success.
     */
    private static final long MIN_REQUEST_INTERVAL_MS = 24L * 60 * 60 * 1000;

    private AdOriginIntervalHelper() {
    }

    private static SharedPreferences prefs() {
        return SdkInternal.app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isCanRequest() {
        SharedPreferences sp = prefs();
        if (sp.getInt(KEY_SUCCESS_COUNT, 0) >= MAX_SUCCESS_COUNT) {
            return false;
        }
        long lastSuccess = sp.getLong(KEY_LAST_SUCCESS_TIME, 0L);
        long elapsed = System.currentTimeMillis() - lastSuccess;
        // A clock set back before the last success (elapsed < 0) does not block.
        return lastSuccess == 0L || elapsed < 0 || elapsed >= MIN_REQUEST_INTERVAL_MS;
    }

    public static synchronized void plusRequestSuccessCount() {
        SharedPreferences sp = prefs();
        sp.edit().putInt(KEY_SUCCESS_COUNT, sp.getInt(KEY_SUCCESS_COUNT, 0) + 1).apply();
    }

    public static void saveLastSuccessTime() {
        prefs().edit().putLong(KEY_LAST_SUCCESS_TIME, System.currentTimeMillis()).apply();
    }
}
