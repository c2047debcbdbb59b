/* Stand-in for a Google Play services measurement internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/storage. The expression engine's undefined value, which sorts after all others. */
package com.google.android.gms.internal.measurement;

public class UndefinedValue implements ExpressionValue {
    @Override
    public String zzi() {
        return "undefined";
    }

    @Override
    public Double zzh() {
        return Double.NaN;
    }
}
