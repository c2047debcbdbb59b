/* Stand-in for a Play services client internal (play-services-base is not served), named only by the library-internal
 * copies under app/telemetry (the client-telemetry logging client). GMS TelemetryData: the record a log call sends. */
package com.google.android.gms.common.internal;

public class TelemetryData {
}
