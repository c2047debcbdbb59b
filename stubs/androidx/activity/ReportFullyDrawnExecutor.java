/* Stand-in for androidx.activity's private ComponentActivity.ReportFullyDrawnExecutorImpl (not in the activity
 * served here), copied into PostedTask (case 1): the run-once task it holds. */
package androidx.activity;

public class ReportFullyDrawnExecutor {
    public Runnable currentRunnable;
}
