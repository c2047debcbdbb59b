/* Stand-in for a Google Play services measurement internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/storage. A value of the measurement expression engine: zzi() its text, zzh() its number. */
package com.google.android.gms.internal.measurement;

public interface ExpressionValue {
    String zzi();

    Double zzh();
}
