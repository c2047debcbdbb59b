/*
 * Contract for driving one player: play, pause, stop, seek, set the source or media item, repeat,
 * and timed or automatic release. It also answers queries about position, buffering, duration,
 * tracks and playback state. Position, size and visibility listeners are added through it, and
 * getMediaControl() returns the linked visual surface.
 */
package player;

import tracks.Tracks;

import mediaitem.MediaItem;

public interface PlayerControls {
    void addPositionListener(PositionListener positionListener);

    void addSizeListener(SizeListener sizeListener);

    void addVisibilityListener(VisibilityListener visibilityListener);

    long getBufferedPosition();

    int getBufferedPercent();

    int getCurrentIndex();

    long getCurrentPosition();

    long getDuration();

    MediaControl getMediaControl();

    long getProgress();

    Tracks getTracks();

    boolean isBuffering();

    boolean isReady();

    boolean isLoading();

    boolean isMuted();

    boolean isPlaying();

    void pause();

    void pause(boolean fromUser);

    void play();

    void release();

    void releaseAfter(long delayMs);

    void seekTo(long positionMs);

    void setAutoRelease(boolean enabled);

    void setMediaItem(MediaItem mediaItem);

    void setPlayWhenReady(boolean playWhenReady);

    void setPlayWhenReady(boolean playWhenReady, int reason);

    void setRepeat(boolean repeat);

    boolean setSource(MediaItem mediaItem);

    void setSeekable(boolean seekable);

    void stop();

    void stop(long delayMs);
}
