/* Stand-in for an obfuscated Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). A GMS-measurement flag: b.b() reads its Boolean value (off here). */
package com.google.android.gms.internal.measurement;

public final class y7_2 {
    public static final y7_2 b = new y7_2();

    public Object b() {
        return Boolean.FALSE;
    }
}
