// Stand-in for com.huawei.hms.ads.installreferrer.api.InstallReferrerClient (the Huawei HMS SDK is not
// served by the package registries here). Acts as a device without HMS: startConnection answers later,
// on the main looper, with onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE) (unless endConnection
// came first), and getInstallReferrer, never connected, throws IllegalStateException.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Builder checks the Context for null but the client never keeps it, unlike the HMS client, which
 * needs it to reach the service; only the latest startConnection's listener is answered, and
 * onInstallReferrerServiceDisconnected is never called.
 */
public class InstallReferrerClient {

    /** Codes passed to InstallReferrerStateListener.onInstallReferrerSetupFinished. */
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new InstallReferrerClient();
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingAnswer;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(InstallReferrerStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener");
        }
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                synchronized (InstallReferrerClient.this) {
                    if (pendingAnswer != this) {
                        return;
                    }
                    pendingAnswer = null;
                }
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
            }
        };
        synchronized (this) {
            pendingAnswer = answer;
        }
        mainHandler.post(answer);
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected: HMS install referrer service is not available (stand-in)");
    }

    public void endConnection() {
        Runnable answer;
        synchronized (this) {
            answer = pendingAnswer;
            pendingAnswer = null;
        }
        if (answer != null) {
            mainHandler.removeCallbacks(answer);
        }
    }
}
