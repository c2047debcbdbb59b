/* Stand-in for a Play services client internal (play-services-base is not served), named only by the library-internal
 * copies under app/telemetry (the client-telemetry logging client). An Api.AbstractClientBuilder, made with a selector. */
package app.telemetry;

public class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
