// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Shared helpers of the stand-in (not an SDK class): posting to the main looper, the
// ResponseInfo of a loaded ad, the paid-event value, the reward and the load error.
package com.google.android.gms.ads.standin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.UUID;

public final class StandIn {

    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    public static final String AD_SOURCE_NAME = "AdMob";

    /** Load error: the request is invalid (empty ad unit id). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    /** Show error: this full-screen ad object was already shown. */
    public static final int ERROR_CODE_AD_REUSED = 1;
    /** Show error: no usable activity to show the ad in. */
    public static final int ERROR_CODE_NO_ACTIVITY = 2;

    /** Precision of the paid value: an estimate. */
    public static final int PRECISION_ESTIMATED = 1;
    public static final String CURRENCY = "USD";
    /** 1000 micros = 0.001 USD per impression. */
    public static final long VALUE_MICROS = 1000L;

    public static final String FULL_SCREEN_TEXT = "Ad";
    public static final String CLOSE_TEXT = "Close";
    public static final String BANNER_TEXT = "Test ad";

    public static final int REWARD_AMOUNT = 1;
    public static final String REWARD_TYPE = "reward";

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static ResponseInfo newResponseInfo() {
        return new ResponseInfo(UUID.randomUUID().toString(), new AdapterResponseInfo(AD_SOURCE_NAME));
    }

    public static AdValue paidValue() {
        return new AdValue(PRECISION_ESTIMATED, CURRENCY, VALUE_MICROS);
    }

    public static LoadAdError invalidRequest() {
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty.",
                ERROR_DOMAIN, null, null);
    }

    public static RewardItem reward() {
        return new RewardItem() {
            @Override
            public int getAmount() {
                return REWARD_AMOUNT;
            }

            @Override
            public String getType() {
                return REWARD_TYPE;
            }
        };
    }
}
