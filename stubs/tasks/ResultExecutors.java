/* Stand-in for a Play services Tasks internal (the merged task/listener classes behind gms Task), named only by
 * the library-internal copy app/measurement/DispatchRunnable. The executors listeners run on. */
package tasks;

import exec.InlineExecutor;

public final class ResultExecutors {
    public static final InlineExecutor immediate = new InlineExecutor();
}
