/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. Reading preferences guarded by a lock. */
package db;

import android.content.SharedPreferences;

public class ReadingPrefs {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ReadingPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
