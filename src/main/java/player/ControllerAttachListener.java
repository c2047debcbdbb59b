/*
 * Callback invoked when a MediaControl is attached, receiving the control and its view.
 */
package player;

import android.view.View;

public interface ControllerAttachListener {
    void onControllerAttached(MediaControl mediaControl, View view);
}
