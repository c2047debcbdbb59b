/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. What a delayed task runs in; no members are
 * called. */
package app.measurement;

public interface ComponentContext {
}
