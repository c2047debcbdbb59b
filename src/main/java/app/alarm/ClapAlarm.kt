/*
 * Runs one alarm at a time: start turns on vibration, a chosen sound at a preset music-stream
 * volume and a torch pattern, each gated by an MMKV switch, and schedules stopRunnable on the
 * main-thread handler after the given duration. stop undoes each of these, drops the pending
 * runnable and clears the clap type. isRunning guards start, so overlapping triggers are ignored
 * until stop runs, and endTime holds when the current ring is due to end, with 0 meaning none.
 */
package app.alarm

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import com.c2f.utils.CommonUtil
import com.c2f.utils.getMMKVBool
import com.c2f.utils.getMMKVFloat
import com.c2f.utils.getMMKVInt
import com.blankj.utilcode.util.Utils
import player.SoundPlayer
import config.ClapType
import sounds.SoundList
import tracker.NotificationCanceller

object ClapAlarm {

    @JvmField
    var isRunning = false

    @JvmField
    var endTime = 0L

    /** Ringing time left when the app came to the front and paused it; it goes on in the background. */
    @JvmField
    var leftTime = 0L

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val stopRunnable = StopClapRunnable()

    @JvmField
    var clapType: ClapType? = null

    /**
     * Created when the object is first touched, so CommonUtil.appContext must already be set or
     * the !! throws; MainApplication sets it in attachBaseContext.
     */
    @JvmField
    val vibrator = CommonUtil.appContext!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    @JvmField
    val soundPlayer = SoundPlayer()

    private var lastStartTime = 0L

    @JvmStatic
    fun start(
        clapType: ClapType,
        durationMillis: Long,
    ) {
        // A second start while ringing is dropped, so the first duration and clap type stand.
        if (isRunning) return
        isRunning = true
        this.clapType = clapType
        endTime = 0L
        lastStartTime = 0L
        if ("keyVibratorOpen".getMMKVBool(true)) {
            //开启震动
            vibrator.vibrate(durationMillis)
        }
        if ("keySoundOpen".getMMKVBool(true)) {
            // getOrNull means a stored index outside the list plays no sound instead of throwing.
            val sound = SoundList.sounds.getOrNull("keySoundId".getMMKVInt(0))
            if (sound != null) {
                val audioManager =
                    CommonUtil.appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) // 获取当前音量
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) // 获取最大音量值
                //设置音量，为最大音量减去3
                val newVolume = maxVolume - 3
                // 确保新音量不超过最大值（虽然根据分析，maxVolume-3一定不大于maxVolume，但这里加个保险）
                if (newVolume <= maxVolume)
                    // Example: a stream maximum of 15 sets the volume to 12; a failure here is
                    // only printed and the sound still plays.
                    try {
                        // 设置新音量
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC, // 音频流类型：音乐流，不影响突铃声和通知
                            newVolume,      // 要设置的新音量值
                            0               // 标志位：0表示不显示系统的音量控制 UI
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                // 获取音量
                val volume = "keySoundVolume".getMMKVFloat(0.5F)
                soundPlayer.load(sound.sound, volume)
                soundPlayer.play()
            }
        }
        if ("keyFlashLight".getMMKVBool(true)) {
            // 开启手电筒
            when ("keyFlashLightMode".getMMKVInt(1)) {
                // Mode 1, also used when nothing is stored, is disco; 2 is SOS; any other value
                // gives the plain torch.
                1 -> TorchController.start(TorchMode.DiscoMode)
                2 -> TorchController.start(TorchMode.SOSMode)
                else -> TorchController.start(TorchMode.Default)
            }
        }
        // The runnable fires on the main looper after durationMillis; stop removes it, so an early
        // stop leaves nothing pending.
        handler.postDelayed(stopRunnable, durationMillis)
        endTime = System.currentTimeMillis() + durationMillis
    }

    @JvmStatic
    fun stop() {
        isRunning = false
        lastStartTime = 0L
        endTime = 0L
        handler.removeCallbacks(stopRunnable)
        vibrator.cancel()
        soundPlayer.stop()
        TorchController.stop()
        NotificationCanceller.cancel(Utils.getApp(), 211)
        clapType = null
    }

}
