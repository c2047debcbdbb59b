/*
 * Receives buffer, duration and playback position updates from a player, plus a reset.
 */
package player;

public interface PositionListener {
    void onBufferChanged(long position, int percent);

    void onDurationChanged(long position, long duration);

    void onPositionChanged(long position, int state);

    void reset();
}
