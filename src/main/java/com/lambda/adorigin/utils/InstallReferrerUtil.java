/*
 * Connects to the Play install referrer service once per call. When the connection answers OK with
 * a non-empty referrer, it passes that referrer to SdkInternal.setRf and then ends the connection.
 * The AtomicBoolean made per call is shared by the setup, disconnect and exception paths. finish
 * lets only the first of these paths run the callback.
 */
package com.lambda.adorigin.utils;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.lambda.adorigin.internal.SdkInternal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the Google Play install referrer into SdkInternal.setRf. Any answer other than OK, and any
 * exception, just goes on without a referrer. The callback runs exactly once either way.
 */
public class InstallReferrerUtil {

    public interface Callback {
        void onFinished();
    }

    private InstallReferrerUtil() {
    }

    public static void getReferrer(Application app, Callback callback) {
        // Each call gets its own flag, so separate calls each run their own callback once.
        final AtomicBoolean finished = new AtomicBoolean(false);
        try {
            final InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Any other response code is only logged; the connection is still ended and
                    // the callback still runs below.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            ReferrerDetails details = client.getInstallReferrer();
                            String referrer = details != null ? details.getInstallReferrer() : null;
                            ALog.d("install referrer:" + referrer);
                            if (referrer != null && !referrer.isEmpty()) {
                                SdkInternal.setRf(referrer);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ALog.d("install referrer response:" + responseCode);
                    }
                    // Ending the connection has its own try, so a failure there still reaches
                    // finish.
                    try {
                        client.endConnection();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish(finished, callback);
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // Also reached after a normal end; finish ignores the second call.
                    finish(finished, callback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when building or starting the client throws; the callback runs here, since
            // the listener may never be called.
            finish(finished, callback);
        }
    }

    private static void finish(AtomicBoolean finished, Callback callback) {
        // compareAndSet lets exactly one caller flip the flag. A null callback is allowed and is
        // simply skipped.
        if (finished.compareAndSet(false, true) && callback != null) {
            callback.onFinished();
        }
    }
}
