/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. Attaches a view to a frame. */
package layout;

import android.view.View;
import android.widget.FrameLayout;

public class ViewAttacher {
    public void attach(View view, FrameLayout frame) {
        frame.addView(view);
    }
}
