/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A conditional user property: a the app id, c
 * the property (its a() the value, null to clear). */
package com.google.android.gms.measurement.internal;

public class zzai {
    public String a;
    public Property c = new Property();

    /** The property; a() is its value. */
    public static class Property {
        public Object value;

        public Object a() {
            return value;
        }
    }
}
