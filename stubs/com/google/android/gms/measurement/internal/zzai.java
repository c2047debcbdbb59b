/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A conditional user property: appId the app id,
 * userProperty the property (its getValue() the value, null to clear). */
package com.google.android.gms.measurement.internal;

public class zzai {
    public String appId;
    public Property userProperty = new Property();

    /** The property; getValue() is its value. */
    public static class Property {
        public Object value;

        public Object getValue() {
            return value;
        }
    }
}
