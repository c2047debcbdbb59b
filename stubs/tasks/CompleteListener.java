/* Stand-in for a Play services Tasks internal (the merged task/listener classes behind gms Task), named only by
 * the library-internal copy app/measurement/DispatchRunnable. Told when a task completes. */
package tasks;

public interface CompleteListener {
    void onComplete(AsyncResult result);
}
