/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A task run on the service, made with a selector
 * and an argument. */
package app.measurement;

public class ServiceTask implements Runnable {
    public final ServiceClient client;

    public ServiceTask(ServiceClient client, int kind, Object argument) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
