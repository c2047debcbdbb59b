/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The flags these copies read, at their defaults. */
package app.measurement;

public final class Flags {
    public static final Flag delayedReconnect = new Flag(Boolean.FALSE);
    public static final Flag reconnectDelay = new Flag(Long.valueOf(1000L));
    public static final Flag triggerUriMaxAge = new Flag(Long.valueOf(0L));
    public static final Flag classifyTriggerErrors = new Flag(Boolean.FALSE);
    public static final Flag maxTriggerBackoff = new Flag(Integer.valueOf(60));
}
