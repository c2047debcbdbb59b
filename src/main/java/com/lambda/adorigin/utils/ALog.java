package com.lambda.adorigin.utils;

import android.util.Log;

import com.lambda.adorigin.internal.SdkInternal;

/**
 * Logs only when the SDK was started with InitParams debug on.
 */
public class ALog {
    private static final String TAG = "AdOrigin";

    private ALog() {
    }

    public static void d(String msg) {
        if (SdkInternal.params != null && SdkInternal.params.isDebug()) {
            Log.d(TAG, msg);
        }
    }
}
