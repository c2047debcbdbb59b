/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The connection callback of a DeferredTask. */
package app.measurement;

public class ConnectionCallback {
    public final DeferredTask owner;

    public ConnectionCallback(DeferredTask owner) {
        this.owner = owner;
    }
}
