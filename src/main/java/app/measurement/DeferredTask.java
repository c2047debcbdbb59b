/*
 * Holds a measurement component's deferred-work state: an enabled flag, a lazily created
 * main-looper handler, and retry, connection and flush callbacks that are each bound to this
 * instance when it is built.
 */
package app.measurement;

import android.os.Looper;

import callbacks.TaggedCallback;
import dispatch.IndexedRunnable;

public final class DeferredTask extends ManagedComponent {
    public boolean enabled = true;
    public com.google.android.gms.internal.measurement.MainThreadHandler handler;
    public final IndexedRunnable retryTask = new IndexedRunnable(this, 26);
    public final ConnectionCallback connectionCallback;
    public final TaggedCallback flushTask;

    public DeferredTask(MeasurementRuntime runtime) {
        super(runtime);
        this.connectionCallback = new ConnectionCallback(this);
        this.flushTask = new TaggedCallback(this, 11);
    }

    @Override
    public final boolean performInitialization() {
        return false;
    }

    /**
     * Must be called on the worker thread; only the first call creates the handler, and later
     * calls reuse it.
     */
    public final void initHandler() {
        checkOnWorkerThread();
        if (this.handler == null) {
            this.handler = new com.google.android.gms.internal.measurement.MainThreadHandler(Looper.getMainLooper());
        }
    }
}
