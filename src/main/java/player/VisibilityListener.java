/*
 * Receives the new visibility flag when a player's visibility changes.
 */
package player;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
