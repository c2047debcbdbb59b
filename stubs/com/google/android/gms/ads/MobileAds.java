// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// MobileAds.initialize does no network work: it posts the listener call to the main looper
// with an InitializationStatus that reports nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.standin.StandIn;

public final class MobileAds {

    private MobileAds() {
    }

    /** Safe to call from any thread; the listener always runs on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        InitializationStatus status = new InitializationStatus() {
        };
        StandIn.post(() -> listener.onInitializationComplete(status));
    }
}
