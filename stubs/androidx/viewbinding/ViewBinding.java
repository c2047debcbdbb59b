/* Stand-in for androidx.viewbinding:viewbinding (not served by the registries here): the interface that the
 * app's hand-written binding classes implement. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
