/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The client side of the connection to the
 * measurement service; with no service here it stays disconnected. */
package app.measurement;

import android.content.ComponentName;
import com.google.android.gms.measurement.internal.zzr;
import java.util.concurrent.ScheduledExecutorService;

public class ServiceClient extends ManagedComponent {
    public MeasurementService service;
    public ScheduledExecutorService reconnectExecutor;

    public ServiceClient(MeasurementRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean performInitialization() {
        return false;
    }

    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        client.service = null;
    }

    public void runOnService(Runnable task) {
    }

    public boolean isServiceCompatible() {
        return false;
    }

    public boolean isServiceConnectable() {
        return false;
    }

    public zzr buildAppMetadata(boolean withDeviceInfo) {
        return new zzr();
    }

    public void resetIdleTimer() {
    }

    public void handleDisconnect() {
        service = null;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void disconnect() {
        service = null;
    }

    public void recordServiceActivity() {
    }
}
