package app.click

import com.c2f.utils.CommonUtil
import com.c2f.widget.VpnDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Launches [vpnDialogLaunchJob] in this scope without waiting for it. */
fun CoroutineScope.launchVpnDialogLaunchJob(dialog: VpnDialog) = launch { vpnDialogLaunchJob(dialog) }

/**
 * Waits for the dialog's polling to finish, then continues on the main thread
 */
internal suspend fun CoroutineScope.vpnDialogLaunchJob(dialog: VpnDialog) {
    dialog.pollUntil({ !CommonUtil.isVpnActive(dialog.context) }, Long.MAX_VALUE)
    // This is a child of the receiver scope, so cancelling that scope cancels the submission.
    launch(Dispatchers.Main) {
        dialog.dismiss()
        dialog.submit(true)
    }
}
