package app.alarm

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.nativeads.ViewActionHandler
import com.blankj.utilcode.util.Utils
import com.c2f.utils.getMMKVInt
import com.c2f.utils.putMMKVBool
import config.ClapType
import event.StartResponseEvent
import notifications.NotificationBuilder
import org.greenrobot.eventbus.EventBus
import kotlin.math.sqrt

/**
 * The one holder of "detection on". Turning a mode on starts its detector: the microphone classifier for
 * clap, the proximity sensor for pocket (rings when the phone leaves the pocket: near, then far) and the
 * accelerometer for do-not-touch (rings when the phone is moved). Each trigger rings once through
 * [dispatch]; the persistent notification is told to refresh on every change.
 */
object AppState {
    /** Whether detection is on. */
    @JvmField
    val stateLiveData = MutableLiveData(false)

    /** Set when the phone rang, so home may ask for a rating; home clears it. */
    @JvmField
    var flag = false

    /** A move of the phone larger than this (m/s², against the resting reading) rings in do-not-touch mode. */
    private const val MOVE_THRESHOLD = 2.5f

    /** Time the phone is given to settle after do-not-touch is turned on. */
    private const val SETTLE_MS = 2000L

    private val mainHandler = Handler(Looper.getMainLooper())
    private var classifier: SoundClassifier? = null
    private var sensorListener: SensorEventListener? = null

    /** Turns detection on in [mode], replacing a mode that was on. */
    @JvmStatic
    fun setType(mode: ClapType) {
        stop()
        val app = Utils.getApp()
        when (mode) {
            ClapType.Clap -> if (!startListening(app, mode)) return
            ClapType.POCKET -> watchProximity(app, mode)
            ClapType.NOT_TOUCH -> watchMotion(app, mode)
        }
        stateLiveData.value = true
        refreshNotification(app)
    }

    /** Turns detection off and stops any ringing. */
    @JvmStatic
    fun stop() {
        classifier?.let {
            it.ready = true
            it.handler.removeCallbacks(it.task)
            it.recorder?.stop()
            it.handler.looper.quitSafely()
        }
        classifier = null
        sensorListener?.let {
            (Utils.getApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(it)
        }
        sensorListener = null
        ClapAlarm.stop()
        if (stateLiveData.value != false) {
            stateLiveData.value = false
            refreshNotification(Utils.getApp())
        }
    }

    /** Runs [callback] on the main thread unless the phone is already ringing, so one trigger rings once. */
    @JvmStatic
    fun dispatch(callback: () -> Unit) {
        mainHandler.post {
            if (!ClapAlarm.isRunning && stateLiveData.value == true) callback()
        }
    }

    private fun ring(mode: ClapType) {
        val app = Utils.getApp()
        ClapAlarm.start(mode, "keySoundDuration".getMMKVInt(30000).toLong())
        "keyFirstResponse".putMMKVBool(true)
        flag = true
        NotificationBuilder().also { ViewActionHandler(app, 3).invoke(it) }.post(app)
        EventBus.getDefault().post(StartResponseEvent())
    }

    /** Starts the classifier; false (detection stays off) when it can't be made, e.g. no microphone. */
    private fun startListening(context: Context, mode: ClapType): Boolean {
        val sound = try {
            SoundClassifier(context)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        sound.listener = ResultListener { ring(mode) }
        sound.ready = false
        sound.recorder?.startRecording()
        sound.handler.post(sound.task)
        classifier = sound
        return true
    }

    private fun watchProximity(context: Context, mode: ClapType) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = manager.getDefaultSensor(Sensor.TYPE_PROXIMITY) ?: return
        var wasNear = false
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val near = event.values[0] < sensor.maximumRange
                if (wasNear && !near) dispatch { ring(mode) }
                wasNear = near
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        sensorListener = listener
    }

    private fun watchMotion(context: Context, mode: ClapType) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        val armedAt = SystemClock.uptimeMillis() + SETTLE_MS
        var rest: FloatArray? = null
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val v = event.values
                val base = rest
                if (base == null || SystemClock.uptimeMillis() < armedAt) {
                    rest = v.copyOf()
                    return
                }
                val dx = v[0] - base[0]
                val dy = v[1] - base[1]
                val dz = v[2] - base[2]
                if (sqrt(dx * dx + dy * dy + dz * dz) > MOVE_THRESHOLD) dispatch { ring(mode) }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        sensorListener = listener
    }

    /** Asks the persistent notification to show the new state. */
    private fun refreshNotification(context: Context) {
        context.sendBroadcast(Intent(".update.ntf").setPackage(context.packageName))
    }
}
