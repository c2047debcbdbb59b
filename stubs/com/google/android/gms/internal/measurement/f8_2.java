/* Stand-in for an obfuscated GMS-measurement flag holder (play-services-measurement, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher: b supplies an h8. */
package com.google.android.gms.internal.measurement;

import flags.FlagSupplier;

public final class f8_2 {
    public static final FlagSupplier b = () -> new h8();
}
