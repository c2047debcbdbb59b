/*
 * Handles page selection in the guide pager. It decides whether the page's own native ad or the
 * activity-level ad is shown and logs page views. It also drives the guide slide through two
 * GuideSlideUpdater objects. Most pages invoke the updater built with 0 first and the one built
 * with 1 once ads are ready or a wait ends. Index 4 also reads and writes currentPage, handler and
 * handler2 on GuideActivity.
 */
package app.guide

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import pager.GuidePagerAdapter
import app.ads.AdManager
import app.analytics.EventTracker
import com.c2f.ad.view.ADNativeFullView
import com.c2f.guide.GuideActivity
import com.c2f.utils.gone
import com.c2f.utils.visible
import com.c2f.widget.ControlScrollViewPager
import com.findmyphone.antitheft.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuidePageChangeListener(
    private val pager: ControlScrollViewPager,
    private val activity: GuideActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        // Null when the adapter isn't a GuidePagerAdapter or position is past its views; showAd
        // then only hides the activity ad.
        val view = (pager.adapter as? GuidePagerAdapter)?.views?.getOrNull(position)
        val showAd = task@{
            if (view == null) {
                activity.binding.nativeAdAv.gone()
                return@task
            }
            val nativeAdAv = view.findViewById<ADNativeFullView?>(R.id.nativeAdAv)
            if (nativeAdAv != null) {
                // An ad view already shown is shown again only if its adapter reports ready; a
                // first showing instead forwards its callback to the activity's grantCallback.
                if (nativeAdAv.show) {
                    if (nativeAdAv.adapter?.isReady() == true) {
                        nativeAdAv.showPlacement("guide_nat_int")
                    }
                } else {
                    nativeAdAv.showingCallback = { activity.grantCallback.invoke(it) }
                    nativeAdAv.showPlacement("guide_nat_int")
                }
            }
            // Runs after either branch, so the activity-level ad is hidden whenever index 2 is
            // selected.
            activity.binding.nativeAdAv.gone()
        }
        val slideUpdater = GuideSlideUpdater(view, activity, 0)
        val slideUpdaterAlt = GuideSlideUpdater(view, activity, 1)
        activity.binding.guideSlide.gone()
        if (position == 2) {
            showAd()
        } else {
            activity.binding.nativeAdAv.visible()
            EventTracker.logEvent(
                "guidePageView", Bundle().apply {
                    // Index 2 is skipped in numbering: indexes 0 and 1 log "1" and "2", while
                    // indexes 3 and 4 log "3" and "4".
                    val pageStr = if (position < 2) {
                        (position + 1).toString()
                    } else {
                        position.toString()
                    }
                    putString("page", pageStr)
                }
            )
        }

        if (position == 4) {
            if (AdManager.isAdReady("guide")) {
                slideUpdaterAlt.invoke()
            } else if (activity.currentPage >= 0) {
                return
            } else {
                activity.currentPage = 0
                activity.handler.apply {
                    try {
                        removeMessages(0)
                        sendEmptyMessageDelayed(0, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                slideUpdater.invoke()
                activity.handler2 = GuideActionHandler(activity, 0, slideUpdaterAlt)
            }
        } else {
            val ready = if (position == 3) {
                activity.isAdReady() && AdManager.isAdReady("guide")
            } else {
                activity.isAdReady()
            }
            if (ready) {
                slideUpdaterAlt.invoke()
            } else {
                slideUpdater.invoke()
                activity.lifecycleScope.launch {
                    // Pages other than 3 wait a fixed second; lifecycleScope cancels the job when
                    // the activity is destroyed.
                    if (position != 3) {
                        delay(1000)
                        slideUpdaterAlt.invoke()
                        return@launch
                    }
                    // (1..2).count() is 2, so page 3 checks readiness up to twice, a second apart,
                    // then invokes the updater anyway after about 2 seconds.
                    repeat((1..2).count()) {
                        if (activity.isAdReady() && AdManager.isAdReady("guide")) {
                            slideUpdaterAlt.invoke()
                            return@launch
                        }
                        delay(1000)
                    }
                    slideUpdaterAlt.invoke()
                }
            }
        }
    }
}
