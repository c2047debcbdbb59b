/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A task run after a delay on the main looper;
 * runTask() is what runs. */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {
    public final Object owner;
    public final ComponentContext context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(ComponentContext context) {
        this(null, context, 0);
    }

    public DelayedTask(Object owner, ComponentContext context, int kind) {
        this.owner = owner;
        this.context = context;
    }

    public void runTask() {
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::runTask, delayMillis);
    }
}
