/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's NetworkState. */
package constraints;

public class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }
}
