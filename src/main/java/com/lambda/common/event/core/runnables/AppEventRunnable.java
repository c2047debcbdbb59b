package com.lambda.common.event.core.runnables;

import com.lambda.common.event.core.AppEventQueue;

/**
 * Runnable that AppEventQueue posts to its executor: 8 writes the in-memory events to disk, 9 is
 * the 15-second flush timer.
 */
public final class AppEventRunnable implements Runnable {

    public static final int PERSIST_TO_DISK = 8;
    public static final int SCHEDULED_FLUSH = 9;

    private final int kind;

    public AppEventRunnable(int kind) {
        if (kind != PERSIST_TO_DISK && kind != SCHEDULED_FLUSH) {
            throw new IllegalArgumentException("Unknown AppEventRunnable kind: " + kind);
        }
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == PERSIST_TO_DISK) {
            AppEventQueue.runPersistToDisk();
        } else {
            AppEventQueue.runScheduledFlush();
        }
    }
}
