/* Stand-in for a Play services Tasks internal (the merged task/listener classes behind gms Task), named only by
 * the library-internal copy app/measurement/DispatchRunnable. A task completed by setResult, setException or
 * setCanceled; listeners added before completion run when it completes. */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class AsyncResultImpl extends AsyncResult {
    private final List<Runnable> pending = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public synchronized AsyncResult addSuccessListener(Executor executor, SuccessListener listener) {
        return when(executor, () -> {
            if (!canceled && exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public synchronized AsyncResult addFailureListener(Executor executor, FailureListener listener) {
        return when(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public synchronized AsyncResult addCanceledListener(Executor executor, Object listener) {
        return this;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        if (exception != null) {
            throw new ResultExecutionException(exception);
        }
        return result;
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

    private AsyncResult when(Executor executor, Runnable listener) {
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
