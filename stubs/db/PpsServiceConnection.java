/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. A Huawei PPS service connection: the binders it receives. */
package db;

import android.os.IBinder;
import java.util.concurrent.LinkedBlockingQueue;

public class PpsServiceConnection {
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
}
