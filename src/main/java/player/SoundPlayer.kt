package player

import android.media.MediaPlayer
import android.net.Uri
import com.blankj.utilcode.util.Utils

/** Where the player is: nothing loaded, loaded, playing, paused, stopped. */
enum class PlayerState {
    Idle,
    Prepare,
    Play,
    Pause,
    Stop
}

/**
 * Plays one of the app's sounds (a raw resource) in a loop, at a volume from 0 to 1. A sound that can't be
 * loaded leaves the player in Idle, silent.
 */
class SoundPlayer {
    @JvmField
    val mediaPlayer = MediaPlayer()

    @JvmField
    var state = PlayerState.Idle

    /** Loads [sound] at [volume] without starting it. */
    fun load(sound: Int, volume: Float) {
        state = PlayerState.Idle
        try {
            mediaPlayer.reset()
            val app = Utils.getApp()
            mediaPlayer.setDataSource(app, Uri.parse("android.resource://${app.packageName}/$sound"))
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            mediaPlayer.setVolume(volume, volume)
            state = PlayerState.Prepare
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Starts or resumes what is loaded. */
    fun play() {
        if (state == PlayerState.Prepare || state == PlayerState.Pause) {
            mediaPlayer.start()
            state = PlayerState.Play
        }
    }

    /** Loads [sound] at [volume] and plays it from the start. */
    fun play(sound: Int, volume: Float) {
        load(sound, volume)
        play()
    }

    fun pause() {
        if (state == PlayerState.Play) {
            mediaPlayer.pause()
            state = PlayerState.Pause
        }
    }

    fun stop() {
        if (state == PlayerState.Play || state == PlayerState.Pause) {
            mediaPlayer.stop()
            state = PlayerState.Stop
        }
    }
}
