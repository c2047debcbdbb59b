/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. An R8-merged Runnable (not an androidx.activity
 * member): selector 28 is the delayed reconnect of app/measurement/DispatchRunnable case 9, which, when it runs,
 * handles the disconnect as the non-delayed path does. */
package androidx.activity;

import app.measurement.ClientConnection;
import app.measurement.DispatchRunnable;

public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ClientConnection) ((DispatchRunnable) target).target).client.handleDisconnect();
    }
}
