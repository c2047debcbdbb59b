/* Stand-in for a Play services Tasks internal (the merged task/listener classes behind gms Task), named only by
 * the library-internal copy app/measurement/DispatchRunnable. Runs a continuation on a task's result into a new
 * task. */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class ContinuationListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final ResultContinuation continuation;
    public final AsyncResultImpl result;

    public ContinuationListener(ResultContinuation continuation, AsyncResultImpl result) {
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception exception) {
        result.setException(exception);
    }

    @Override
    public void onCanceled() {
        result.setCanceled();
    }
}
