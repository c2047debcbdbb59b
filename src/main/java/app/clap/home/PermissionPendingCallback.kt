package app.clap.home

import android.Manifest
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.AppUtils
import com.c2f.home.PermissionOpenActivity

/**
 * Result of the microphone request on the permission page. A grant needs nothing here (the page re-reads the
 * grants on resume); a denial the system will not ask about again sends the user to the app's settings.
 */
class PermissionPendingCallback(private val activity: PermissionOpenActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            AppUtils.launchAppDetailsSettings()
        }
    }
}
