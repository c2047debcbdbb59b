/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The app metadata sent with service calls. */
package com.google.android.gms.measurement.internal;

public class zzr {
}
