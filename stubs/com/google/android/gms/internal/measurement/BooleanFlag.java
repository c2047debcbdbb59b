/* Stand-in for a GMS-measurement internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). A GMS-measurement flag:
 * INSTANCE.get() reads its Boolean value (off here). */
package com.google.android.gms.internal.measurement;

public final class BooleanFlag {
    public static final BooleanFlag INSTANCE = new BooleanFlag();

    public Object get() {
        return Boolean.FALSE;
    }
}
