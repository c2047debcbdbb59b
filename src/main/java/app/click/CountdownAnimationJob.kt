/*
 * Suspends for about five seconds while showing a count on the lockscreen widget, which stays
 * flagged inactive and dimmed until refresh.
 */
package app.click

import com.c2f.utils.visible
import com.c2f.widget.LockscreenWidget
import com.findmyphone.antitheft.R
import kotlinx.coroutines.delay

/**
 * Dims the shortcuts, shows a five-second counter and then refreshes the widget
 */
internal suspend fun countdownAnimationJob(
    widget: LockscreenWidget,
    clapType: Int
) {
    LockscreenWidget.active = false
    widget.binding.ivTouch.setImageResource(R.drawable.ic_shortcut_touch_close)
    widget.binding.ivPocket.setImageResource(R.drawable.ic_shortcut_pocket_close)
    widget.binding.ivClap.setImageResource(R.drawable.ic_shortcut_clap_close)
    widget.binding.clapView.alpha = 0.5f

    // Countdown animation
    val cdTv = when (clapType) {
        3 -> widget.binding.cdTv2
        else -> widget.binding.cdTv3
    }
    cdTv.visible()
    var cdIndex = 1
    // Shows 1 through 5, a second apart, so refresh runs about five seconds after the start.
    repeat(5) {
        cdTv.text = "$cdIndex"
        cdIndex++
        delay(1000)
    }
    widget.refresh()
}
