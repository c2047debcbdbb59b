/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A task run on the service with the app
 * metadata, made with a selector. */
package app.measurement;

import com.google.android.gms.measurement.internal.zzr;

public class ClientMetadataTask implements Runnable {
    public final ServiceClient client;

    public ClientMetadataTask(ServiceClient client, zzr metadata, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
