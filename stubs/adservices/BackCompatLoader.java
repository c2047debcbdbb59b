/* Stand-in for androidx.privacysandbox's BackCompatManager loader of the ExtServices topics manager on SDK 31/32 (the
 * library is not served), named only by the library-internal copy topics/TopicsManager. The ExtServices
 * implementation is not part of this build, so getManager() finds none and answers null, which TopicsManager.create
 * treats as "no implementation". */
package adservices;

import android.content.Context;

public final class BackCompatLoader {
    public final Context context;
    public final int kind;

    public BackCompatLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public Object getManager(Context context) {
        return null;
    }
}
