/*
 * Runs a three-second countdown on an ad dialog's number text, then hides the number and reveals
 * the close icon.
 */
package app.click

import com.c2f.utils.gone
import com.c2f.utils.visible
import com.c2f.widget.NatAdDialog
import kotlinx.coroutines.delay

/**
 * Counts down from 3 before the close button is shown
 */
internal suspend fun adDialogCountdownJob(dialog: NatAdDialog) {
    dialog.shown = true
    var countdown = 3
    // Shows 3, 2, 1, one second each.
    repeat(3) {
        dialog.binding?.numTv?.text = "$countdown"
        delay(1000)
        countdown--
    }
    dialog.binding?.numTv?.gone()
    dialog.binding?.closeIv?.visible()
}
