package notification

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.MessageQueue
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.c2f.notification.DataSyncService
import com.c2f.notification.MicrophoneService
import com.c2f.utils.getMMKVInt

/**
 * Shows the persistent notification with the mode shortcuts once the main thread is idle: through
 * MicrophoneService when the microphone may be used and clap is the chosen mode, else through
 * DataSyncService.
 */
class StartupIdleHandler : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val app = Utils.getApp()
        val microphone = ContextCompat.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED && "keyClapType".getMMKVInt(1) == 1
        val service = if (microphone) MicrophoneService::class.java else DataSyncService::class.java
        try {
            ContextCompat.startForegroundService(app, Intent(app, service))
        } catch (e: IllegalStateException) {
            // the system refuses a foreground service while the app is in the background
            e.printStackTrace()
        }
        return false
    }
}
