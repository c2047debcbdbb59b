/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A trigger URI: uri the URI, timestamp its
 * timestamp, source its source. */
package com.google.android.gms.measurement.internal;

public class zzov {
    public String uri;
    public long timestamp;
    public int source;
}
