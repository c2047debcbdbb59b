package listener

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.analytics.EventTracker

/** Logs which tab of the how-to page the user turns to. */
class HowToPageListener(private val vp: ViewPager) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        EventTracker.logEvent("tipsPageClick", Bundle().apply { putString("pos", "tab${vp.currentItem}") })
    }
}
