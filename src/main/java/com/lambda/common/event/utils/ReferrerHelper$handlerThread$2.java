package com.lambda.common.event.utils;

import android.os.HandlerThread;

import cc.BooleanFunction;

import dc.Lambda;

final class ReferrerHelper$handlerThread$2 extends Lambda implements BooleanFunction {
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
