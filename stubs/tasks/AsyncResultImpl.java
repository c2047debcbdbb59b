/* Stand-in for a Play services Tasks internal (the task class behind gms Task, not public), named only by the
 * library-internal copy app/measurement/DispatchRunnable. A Task completed by setResult, setException or
 * setCanceled; listeners added before completion run when it completes. */
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Settles once through setResult, setException or setCanceled; listeners added earlier run when it
 * settles, later ones at once.
 */
public class AsyncResultImpl extends Task<Object> {
    private static final Executor DIRECT = Runnable::run;
    private final List<Runnable> pending = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public synchronized Task<Object> addOnSuccessListener(Executor executor, OnSuccessListener<? super Object> listener) {
        return when(executor, () -> {
            if (!canceled && exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        // Runs on the calling thread; the gms Task runs such listeners on the main thread.
        return addOnSuccessListener(DIRECT, listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(DIRECT, listener);
    }

    @Override
    public synchronized Task<Object> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return when(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public Task<Object> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(DIRECT, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(DIRECT, listener);
    }

    /**
     * Drops the listener; the gms Task calls it on cancellation.
     */
    @Override
    public synchronized Task<Object> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return this;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        // An unfinished or canceled task returns result here, where the gms Task throws
        // IllegalStateException or CancellationException.
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    @Override
    public synchronized <X extends Throwable> Object getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        return getResult();
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public void setResult(Object value) {
        finish(() -> result = value);
    }

    public void setException(Exception failure) {
        finish(() -> exception = failure);
    }

    public void setCanceled() {
        finish(() -> canceled = true);
    }

    private Task<Object> when(Executor executor, Runnable listener) {
        Runnable task = () -> executor.execute(listener);
        if (complete) {
            task.run();
        } else {
            pending.add(task);
        }
        return this;
    }

    private void finish(Runnable outcome) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            outcome.run();
            complete = true;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
