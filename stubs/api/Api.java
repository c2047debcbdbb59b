/* Stand-in for a Play services client internal (play-services-base is not served), named only by the library-internal
 * copies under app/telemetry (the client-telemetry logging client). GMS Api: a named API with its client builder and key. */
package api;

public class Api {
    public final String name;
    public final Object clientBuilder;
    public final Object clientKey;

    public Api(String name, Object clientBuilder, Object clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
