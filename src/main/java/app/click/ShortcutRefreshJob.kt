/*
 * Returns the lockscreen widget's shortcuts to their closed look and hides the counters, then
 * re-lights one shortcut when the app state is on.
 */
package app.click

import com.c2f.utils.getMMKVInt
import com.c2f.utils.invisible
import com.c2f.widget.LockscreenWidget
import com.findmyphone.antitheft.R
import app.alarm.AppState

/**
 * Resets the shortcut icons and counters, then highlights the stored clap type
 * while [AppState.stateLiveData] is true.
 */
internal suspend fun shortcutRefreshJob(widget: LockscreenWidget) {
    widget.binding.ivTouch.setImageResource(R.drawable.ic_shortcut_touch_close)
    widget.binding.ivPocket.setImageResource(R.drawable.ic_shortcut_pocket_close)
    widget.binding.ivClap.setImageResource(R.drawable.ic_shortcut_clap_close)
    widget.binding.cdTv1.invisible()
    widget.binding.cdTv2.invisible()
    widget.binding.cdTv3.invisible()

    // A null or false value leaves every icon closed and the clap view's alpha as it was, for
    // example 0.5 after the countdown.
    if (AppState.stateLiveData.value == true) {
        widget.binding.clapView.alpha = 1f
        // Type 3 lights touch, 2 pocket, 1 clap; any other stored value lights none.
        when ("keyClapType".getMMKVInt()) {
            3 -> widget.binding.ivTouch.setImageResource(
                R.drawable.ic_shortcut_touch)
            2 -> widget.binding.ivPocket.setImageResource(
                R.drawable.ic_shortcut_pocket)
            1 -> widget.binding.ivClap.setImageResource(R.drawable.ic_shortcut_clap)
        }
    }
}
