/* Stand-in for a GMS-measurement flag set (play-services-measurement, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher: flag.get() reads a Boolean flag; with no
 * SDK it reads off. */
package com.google.android.gms.internal.measurement;

public final class MeasurementFlags {
    public static final Flag flag = new Flag();

    public static final class Flag {
        public Object get() {
            return Boolean.FALSE;
        }
    }
}
