package com.lambda.common.event.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.lambda.common.event.Event;
import com.lambda.common.http.Global;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReferrerHelper {
    public static final ReferrerHelper INSTANCE = new ReferrerHelper();
    /**
     * Creates one started HandlerThread lazily on first use and reuses it for all posted work.
     */
    private static final Lazy handlerThread$delegate;

    private ReferrerHelper() {
    }

    private final HandlerThread getHandlerThread() {
        return (HandlerThread)handlerThread$delegate.getValue();
    }

    // Work posted from the main thread is moved to the background handler thread.
    final void runWork(Runnable runnable) {
        // This compares loopers, not threads. A thread with no Looper gets null here and runs the
        // work inline.
        boolean onMainThread = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
        if (onMainThread) {
            (new Handler(this.getHandlerThread().getLooper())).post(runnable);
        } else {
            runnable.run();
        }

    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasReferrer;
        // If a referrer is already stored in Global, the Play query is skipped entirely.
        if (Global.INSTANCE.getReferrer().length() > 0) {
            hasReferrer = true;
        } else {
            hasReferrer = false;
        }

        if (!hasReferrer) {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            client.startConnection(new ReferrerHelper$init$1$1(client, context));
        }

    }

    public final void initHuawei(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The Huawei lookup runs only when Event enables it. Any exception while building or
        // connecting the client is printed and swallowed.
        if (!Event.INSTANCE.getUseHmsInstallReferrer()) {
            return;
        }

        try {
            com.huawei.hms.ads.installreferrer.api.InstallReferrerClient client = com.huawei.hms.ads.installreferrer.api.InstallReferrerClient.newBuilder(context).build();
            client.startConnection(new ReferrerHelper$initHuawei$1(client));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static {
        handlerThread$delegate = LazyKt.lazy(ReferrerHelper$handlerThread$2.INSTANCE);
    }
}
