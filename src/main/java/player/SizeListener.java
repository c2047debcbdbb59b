/*
 * Receives the new width and height when the player's size changes.
 */
package player;

public interface SizeListener {
    void onSizeChanged(int width, int height);
}
