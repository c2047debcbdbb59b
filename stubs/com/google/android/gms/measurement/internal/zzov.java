/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A trigger URI: a the URI, b its timestamp, c
 * its source. */
package com.google.android.gms.measurement.internal;

public class zzov {
    public String a;
    public long b;
    public int c;
}
