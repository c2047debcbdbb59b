/*
 * Receives start, pause, resume and stop events, and position updates with duration.
 */
package player;

public interface ProgressListener {
    void onPause();

    void onProgress(long position, long duration);

    void onResume();

    void onStart();

    void onStop();
}
