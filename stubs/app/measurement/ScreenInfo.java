/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A screen: its id, name and class. */
package app.measurement;

public class ScreenInfo {
    public long screenId;
    public String screenName;
    public String screenClass;
}
