/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The service connection of a ServiceClient. */
package app.measurement;

public class ClientConnection {
    public final ServiceClient client;

    public ClientConnection(ServiceClient client) {
        this.client = client;
    }
}
