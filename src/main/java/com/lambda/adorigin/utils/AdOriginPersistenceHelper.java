package com.lambda.adorigin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lambda.adorigin.entity.LambdaOrigin;
import com.lambda.adorigin.internal.SdkInternal;

/**
 * Keeps the last successful attribution as Gson JSON (LambdaOrigin's snake_case names) in
 * SharedPreferences.
 */
public class AdOriginPersistenceHelper {
    private static final String PREFS_NAME = "ad_origin_persistence";
    private static final String KEY_ATTRIBUTION = "attribution";

    private AdOriginPersistenceHelper() {
    }

    private static SharedPreferences prefs() {
        return SdkInternal.app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null: nothing saved, or unreadable JSON, gives an empty LambdaOrigin.
     */
    public static LambdaOrigin getLocalAttribution() {
        String json = prefs().getString(KEY_ATTRIBUTION, "");
        if (json != null && !json.isEmpty()) {
            try {
                LambdaOrigin origin = new Gson().fromJson(json, LambdaOrigin.class);
                if (origin != null) {
                    return origin;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new LambdaOrigin();
    }

    /**
     * A null origin is ignored.
     */
    public static void saveAttributionParams(LambdaOrigin lambdaOrigin) {
        if (lambdaOrigin == null) {
            return;
        }
        prefs().edit().putString(KEY_ATTRIBUTION, new Gson().toJson(lambdaOrigin)).apply();
    }
}
