/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A DMA consent: its source and its settings
 * text. */
package app.measurement;

public class DmaConsent {
    public int source;
    public String settings;
}
