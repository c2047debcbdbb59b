/* Stand-in for a GMS-measurement flag holder (play-services-measurement, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher: supplier supplies the MeasurementFlags. */
package com.google.android.gms.internal.measurement;

import flags.FlagSupplier;

public final class MeasurementFlagsHolder {
    public static final FlagSupplier supplier = () -> new MeasurementFlags();
}
