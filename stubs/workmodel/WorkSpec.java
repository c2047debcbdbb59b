/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's WorkSpec: its id and its constraints. */
package workmodel;

import workmanager.NetworkType;

public class WorkSpec {
    public String id;
    public final Constraints constraints = new Constraints();

    /** WorkManager's Constraints. */
    public static final class Constraints {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public boolean requiresCharging;
        public boolean requiresDeviceIdle;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
    }
}
