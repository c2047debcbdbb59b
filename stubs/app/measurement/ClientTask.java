/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A task run on the service, made with a
 * selector. */
package app.measurement;

public class ClientTask implements Runnable {
    public final ServiceClient client;

    public ClientTask(ServiceClient client, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
