package app.click

import com.c2f.utils.getMMKVInt
import com.c2f.utils.invisible
import com.c2f.widget.LockscreenWidget
import com.findmyphone.antitheft.R
import app.alarm.AppState
import k4.WidgetLockscreenBinding

/**
 * Resets the shortcut icons and counters, then highlights the stored clap type
 * while [AppState.stateLiveData] is true.
 */
internal suspend fun shortcutRefreshJob(widget: LockscreenWidget) {
    (widget.binding as WidgetLockscreenBinding).ivTouch.setImageResource(R.drawable.ic_shortcut_touch_close)
    (widget.binding as WidgetLockscreenBinding).ivPocket.setImageResource(R.drawable.ic_shortcut_pocket_close)
    (widget.binding as WidgetLockscreenBinding).ivClap.setImageResource(R.drawable.ic_shortcut_clap_close)
    (widget.binding as WidgetLockscreenBinding).cdTv1.invisible()
    (widget.binding as WidgetLockscreenBinding).cdTv2.invisible()
    (widget.binding as WidgetLockscreenBinding).cdTv3.invisible()

    // If the value is false or null, all icons stay closed and clapView alpha is unchanged.
    if (AppState.stateLiveData.value == true) {
        (widget.binding as WidgetLockscreenBinding).clapView.alpha = 1f
        // 3 highlights touch, 2 pocket and 1 clap. Any other stored value leaves all three closed.
        when ("keyClapType".getMMKVInt()) {
            3 -> (widget.binding as WidgetLockscreenBinding).ivTouch.setImageResource(
                R.drawable.ic_shortcut_touch)
            2 -> (widget.binding as WidgetLockscreenBinding).ivPocket.setImageResource(
                R.drawable.ic_shortcut_pocket)
            1 -> (widget.binding as WidgetLockscreenBinding).ivClap.setImageResource(R.drawable.ic_shortcut_clap)
        }
    }
}
