/* Stand-in for androidx.activity's FullyDrawnReporter (not in the activity served here), copied into PostedTask
 * (case 2): its private report step. */
package androidx.activity;

public class FullyDrawnReporter {
    public static void reportRunnable(FullyDrawnReporter reporter) {
    }
}
