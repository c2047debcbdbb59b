/*
 * Maps permission-page results to actions, chosen by callbackType: 0 re-requests the microphone on
 * a false value, 1 closes the page, 2 closes it once audio is allowed, and any other value shows
 * the notification permission dialog on false.
 */
package app.clap.home

import android.Manifest
import android.widget.Toast
import com.c2f.home.PermissionOpenActivity
import com.c2f.utils.NotificationUtil
import com.c2f.utils.PermissionUtil
import com.findmyphone.antitheft.R

/** Callbacks of [PermissionOpenActivity], chosen by [callbackType]. */
class PermissionResultHandler(
    val activity: PermissionOpenActivity,
    val callbackType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (callbackType) {
            // Precondition: types 0 and others expect a Boolean value, or the cast throws.
            0 -> if (!(value as Boolean)) {
                PermissionUtil.requestRuntimePermissions(
                    activity,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    PermissionPendingCallback(activity),
                    false,
                    false
                )
            }
            1 -> activity.finish()
            // Setting notAllowed makes HomeFragment.onResume retry switchClapMode after the page
            // closes.
            2 -> if (activity.audioAllowed) {PermissionOpenActivity.notAllowed = true; activity.finish() } else Toast.makeText(activity, R.string.permission_no_continue, Toast.LENGTH_SHORT).show()
            else -> if (!(value as Boolean)) {
                NotificationUtil.showNotificationPermissionDialog(activity)
            }
        }
    }
}
