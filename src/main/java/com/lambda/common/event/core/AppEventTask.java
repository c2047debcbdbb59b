package com.lambda.common.event.core;

/**
 * Runnable that carries one event to AppEventQueue. The type decides whether the event is added or
 * sent.
 */
public final class AppEventTask implements Runnable {

    public final int type;
    public final AppEvent event;

    public AppEventTask(AppEvent event, int type) {
        this.type = type;
        this.event = event;
    }

    // Type 0 adds the event to the queue; any other type sends it.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AppEventQueue.runAdd(this.event);
                return;
            default:
                AppEventQueue.runSendEventToServer(this.event);
                return;
        }
    }
}
