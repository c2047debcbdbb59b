/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Consent sources: a proposed source applies when
 * its precedence is at least that of the stored one (lower number, higher precedence). */
package app.measurement;

public final class ConsentState {
    public static boolean hasPrecedence(int proposed, int stored) {
        return proposed <= stored;
    }
}
