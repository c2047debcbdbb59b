/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The consent settings: which consent types are
 * granted. */
package app.measurement;

public class ConsentSettings {
    public boolean isGranted(ConsentType type) {
        return false;
    }
}
