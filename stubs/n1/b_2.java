/* Stand-in for androidx.privacysandbox's BackCompatManager loader of the ExtServices topics manager on SDK 31/32 (the
 * library is not served), named only by the library-internal copy topics/TopicsManager. The ExtServices
 * implementation is not part of this build, so c() finds none and answers null, which TopicsManager.create
 * treats as "no implementation". */
package n1;

import android.content.Context;

public final class b_2 {
    public final Context context;
    public final int kind;

    public b_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public Object c(Context context) {
        return null;
    }
}
