/* Stand-in for a Play services Tasks internal (the merged task/listener classes behind gms Task), named only by
 * the library-internal copy app/measurement/DispatchRunnable. A continuation: the next task from a result. */
package tasks;

import com.google.android.gms.tasks.Task;

public interface ResultContinuation {
    Task then(Object value) throws Exception;
}
