/*
 * Contract for a player's visual surface that extends PlayerView with its root view, artwork,
 * background, visibility, reset and release.
 */
package player;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface MediaControl extends playerview.PlayerView {
    View getView();

    void release();

    void reset();

    void setArtwork(Object artwork, WeakReference reference, boolean animate);

    void setBackground(Drawable drawable);

    void setVisible(boolean visible);
}
