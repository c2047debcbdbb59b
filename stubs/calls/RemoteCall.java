/* Stand-in for a Play services client internal (play-services-base is not served), named only by the library-internal
 * copies under app/telemetry (the client-telemetry logging client). GMS RemoteCall: the argument sent to the service and a selector. */
package calls;

public class RemoteCall {
    public final Object argument;
    public final int kind;

    public RemoteCall(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }
}
