/* Stand-in for a Play services Tasks internal (the merged task/listener classes behind gms Task), named only by
 * the library-internal copy app/measurement/DispatchRunnable. Told a task's failure. */
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
