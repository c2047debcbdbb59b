package com.lambda.common.event.utils;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReferrerHelper$handlerThread$2 extends Lambda implements Function0 {
    public static final ReferrerHelper$handlerThread$2 INSTANCE = new ReferrerHelper$handlerThread$2();

    @Override
    public HandlerThread invoke() {
        // The thread is started before it is returned, because HandlerThread.getLooper() returns
        // null until the thread has started.
        HandlerThread handlerThread = new HandlerThread("referrerHelper");
        handlerThread.start();
        return handlerThread;
    }

    public ReferrerHelper$handlerThread$2() {
        super(0);
    }
}
