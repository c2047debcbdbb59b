/* Stand-in for a Play services Tasks internal (the merged task/listener classes behind gms Task), named only by
 * the library-internal copy app/measurement/DispatchRunnable. An executor that runs each task at once on the
 * calling thread. */
package exec;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
