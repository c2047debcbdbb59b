/* Stand-in for a Play services Tasks internal (the merged task/listener classes behind gms Task), named only by
 * the library-internal copy app/measurement/DispatchRunnable. A task: its listeners and its outcome. */
package tasks;

import java.util.concurrent.Executor;

public abstract class AsyncResult {
    public abstract AsyncResult addSuccessListener(Executor executor, SuccessListener listener);

    public abstract AsyncResult addFailureListener(Executor executor, FailureListener listener);

    public abstract AsyncResult addCanceledListener(Executor executor, Object listener);

    public abstract Exception getException();

    public abstract Object getResult();
}
