/* Stand-in for a library-internal activity that only the merged lambda copy androidx/activity/DeferredCall (case 1, a
 * "no network" toast) names; the library it came from is not known. An activity with no members of its own. */
package network;

import android.app.Activity;

public class NetworkCheckActivity extends Activity {
}
