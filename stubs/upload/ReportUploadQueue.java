/* Stand-in for a Crashlytics internal (firebase-crashlytics is not served), named only by the library-internal
 * copy app/measurement/DispatchTask. The on-demand report upload queue: its rate, backoff and upload counter. */
package upload;

import model.QueuedReport;
import tasks.CompletionSource;
import java.util.concurrent.atomic.AtomicInteger;

public class ReportUploadQueue {
    public final Counter uploadCounter = new Counter();
    public double ratePerMinute = 10.0;
    public double backoffBase = 1.2;

    public void send(QueuedReport report, CompletionSource completion) {
    }

    public double currentStep() {
        return 0;
    }

    /** The count of uploads in a row. */
    public static class Counter {
        public final Object count = new AtomicInteger();
    }
}
