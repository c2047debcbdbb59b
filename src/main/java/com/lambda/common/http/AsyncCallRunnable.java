/*
 * Wraps one delivery to a Call.AsyncCall as a Runnable so it can be run later. run picks
 * deliverResponse or deliverFailure from kind and passes the stored payload.
 */
package com.lambda.common.http;

public final class AsyncCallRunnable implements Runnable {
    public final Call.AsyncCall call;
    /**
     * Must be a Response when kind is 0 and an Exception otherwise, or the cast in run throws
     * ClassCastException.
     */
    public final Object payload;
    // 0 delivers a response, any other value delivers a failure
    public final int kind;

    public AsyncCallRunnable(Call.AsyncCall asyncCall, Object payload, int kind) {
        this.kind = kind;
        this.call = asyncCall;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                call.deliverResponse((Response) payload);
                return;
            default:
                call.deliverFailure((Exception) payload);
                return;
        }
    }
}
