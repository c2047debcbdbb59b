/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Utilities that answer a remote callback with a
 * value. */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.internal.measurement.BundleReceiver;

public class MeasurementUtils {
    public void sendLong(BundleReceiver callback, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        send(callback, bundle);
    }

    public void deliverString(String value, BundleReceiver callback) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        send(callback, bundle);
    }

    private static void send(BundleReceiver callback, Bundle bundle) {
        try {
            callback.send(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning value to wrapper", e);
        }
    }
}
