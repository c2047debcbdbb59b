/*
 * Fetches the app's install referrer once and stores it in Global.INSTANCE. init skips the lookup
 * when Global already holds a non-empty referrer; otherwise it connects a Google Play
 * InstallReferrerClient, whose setup callback is moved off the main thread onto a lazily started
 * background HandlerThread. A non-OK response code or an exception while reading falls back to the
 * Huawei HMS referrer client, which initHuawei starts only when Event enables it. A successful
 * Huawei read also stores its value into Global.
 */
package com.lambda.common.event.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.lambda.common.event.Event;
import com.lambda.common.http.Global;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ReferrerHelper {
    public static final ReferrerHelper INSTANCE = new ReferrerHelper();
    /**
     * The thread is created and started on the first getValue, which happens only when a callback
     * arrives on the main thread.
     */
    private static final Lazy handlerThread$delegate;

    private ReferrerHelper() {
    }

    private final HandlerThread getHandlerThread() {
        return (HandlerThread)handlerThread$delegate.getValue();
    }

    // Work posted from the main thread is moved to the background handler thread.
    final void runWork(Runnable runnable) {
        // Looper.myLooper() returns null on a thread without a looper, so such threads also take
        // the inline branch.
        boolean onMainThread = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
        if (onMainThread) {
            (new Handler(this.getHandlerThread().getLooper())).post(runnable);
        } else {
            // Runs synchronously on the thread that delivered the callback.
            runnable.run();
        }

    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasReferrer;
        // A non-empty stored referrer means an earlier lookup succeeded, so no Play connection is
        // opened.
        if (Global.INSTANCE.getReferrer().length() > 0) {
            hasReferrer = true;
        } else {
            hasReferrer = false;
        }

        if (!hasReferrer) {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            // The listener keeps the client to read details later and the context for the Huawei
            // fallback.
            client.startConnection(new PlayReferrerListener(client, context));
        }

    }

    public final void initHuawei(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When Event does not enable HMS, the fallback ends here and no referrer is stored.
        if (!Event.INSTANCE.getUseHmsInstallReferrer()) {
            return;
        }

        // Any exception from building or connecting the Huawei client is printed, leaving the
        // referrer unset.
        try {
            com.huawei.hms.ads.installreferrer.api.InstallReferrerClient client = com.huawei.hms.ads.installreferrer.api.InstallReferrerClient.newBuilder(context).build();
            client.startConnection(new HuaweiReferrerListener(client));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static {
        handlerThread$delegate = LazyKt.lazy(HandlerThreadFactory.INSTANCE);
    }

    static final class HandlerThreadFactory extends Lambda implements Function0 {
        public static final HandlerThreadFactory INSTANCE = new HandlerThreadFactory();

        @Override
        public HandlerThread invoke() {
            HandlerThread handlerThread = new HandlerThread("referrerHelper");
            // The thread must be started before use, because HandlerThread.getLooper returns null
            // for a thread that is not alive.
            handlerThread.start();
            return handlerThread;
        }

        public HandlerThreadFactory() {
            // Arity 0 matches the Function0 contract of invoke.
            super(0);
        }
    }

    public static final class PlayReferrerListener implements InstallReferrerStateListener {
        final InstallReferrerClient client;
        final Context context;

        public PlayReferrerListener(InstallReferrerClient client, Context context) {
            this.client = client;
            this.context = context;
        }

        /**
         * A dropped connection is ignored; there is no reconnect or fallback from here.
         */
        @Override
        public void onInstallReferrerServiceDisconnected() {
        }

        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            ReferrerHelper helper = ReferrerHelper.INSTANCE;
            InstallReferrerClient client = this.client;
            Context context = this.context;
            // The lambda captures only the response code, client and context, not this listener.
            helper.runWork(() -> handleSetupFinished(responseCode, client, context));
        }

        private static void handleSetupFinished(int i, InstallReferrerClient $client, Context $context) {
            boolean hasReferrer = false;
            Intrinsics.checkNotNullParameter($context, "$context");
            // 0 is the Play library's OK response code; any other code skips straight to the
            // Huawei fallback below.
            if (i == 0) {
                try {
                    if ($client.getInstallReferrer() != null && $client.getInstallReferrer().getInstallReferrer() != null) {
                        CharSequence installReferrer = $client.getInstallReferrer().getInstallReferrer();
                        Intrinsics.checkNotNullExpressionValue(installReferrer, "installReferrer.installReferrer");
                        // An empty referrer string is treated like an absent one.
                        if (installReferrer.length() > 0) {
                            hasReferrer = true;
                        }

                        if (hasReferrer) {
                            String referrer = $client.getInstallReferrer().getInstallReferrer();
                            Intrinsics.checkNotNullExpressionValue(referrer, "installReferrer.installReferrer");
                            Global.INSTANCE.setReferrer(referrer);
                            return;
                        }
                    }
                    // A successful connection without a referrer does not fall back to Huawei.
                    return;
                } catch (Exception e) {
                    // After printing, control leaves the if block and reaches the Huawei fallback,
                    // so a read failure is handled like a failed connection.
                    e.printStackTrace();
                }
            }

            ReferrerHelper.INSTANCE.initHuawei($context);
        }
    }

    public static final class HuaweiReferrerListener implements com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener {
        final com.huawei.hms.ads.installreferrer.api.InstallReferrerClient installReferrerClient;

        public HuaweiReferrerListener(com.huawei.hms.ads.installreferrer.api.InstallReferrerClient installReferrerClient) {
            this.installReferrerClient = installReferrerClient;
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
        }

        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            ReferrerHelper helper = ReferrerHelper.INSTANCE;
            com.huawei.hms.ads.installreferrer.api.InstallReferrerClient client = this.installReferrerClient;
            helper.runWork(() -> handleSetupFinished(responseCode, client));
        }

        private static void handleSetupFinished(int i, com.huawei.hms.ads.installreferrer.api.InstallReferrerClient $installReferrerClient) {
            try {
                // Non-OK codes and null details end the callback without storing anything; there
                // is no further fallback.
                if (i == 0 && $installReferrerClient.getInstallReferrer() != null && $installReferrerClient.getInstallReferrer().getInstallReferrer() != null) {
                    Global global = Global.INSTANCE;
                    String referrer = $installReferrerClient.getInstallReferrer().getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(referrer, "installReferrerClient.in…lReferrer.installReferrer");
                    // Unlike the Play path, no length check is made, so an empty string is stored
                    // as is, and init's length test would still treat it as missing.
                    global.setReferrer(referrer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
