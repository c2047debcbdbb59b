/*
 * Builds a how-to screen that pages through three guides, with a tab strip above them and a banner
 * ad below. Each guide is a vertical RecyclerView that shows a fixed list of (string, drawable)
 * pairs. The pages are added to GuidePagerAdapter before the tab layout is bound to the pager, and
 * then each tab is retitled from tabTitles by its index. onResume fills the empty ad container
 * from the shared "guide_ban" adapter, and onDestroy destroys that same adapter.
 */
package com.c2f.home

import app.nativeads.ViewActionHandler
import app.select.SelectBannerAdapter
import app.ads.AdManager
import app.analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.c2f.utils.StatusBarUtil
import com.c2f.utils.marginStatusBarHeight
import com.c2f.utils.noDoubleClick
import com.findmyphone.antitheft.R
import com.lambda.adlib.adapter.LAdMultipleAdapter
import com.findmyphone.antitheft.databinding.ActivityHowToUseBinding
import guide.GuideAdapter
import listener.HowToPageListener
import pager.GuidePagerAdapter

class HowToUseActivity : BaseActivity<ActivityHowToUseBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Tab titles by page index, in the order the pages are added: clap, not touch, pocket. Index 0
     * titles the clap page and index 2 titles the pocket page.
     */
    val tabTitles = arrayListOf(
        R.string.clap_to_find_des, R.string.use_not_touch_title, R.string.pocket_mode
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEvent("tipsPageView", Bundle())
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarLightMode(window)
        binding.containerCl.marginStatusBarHeight(this)
        binding.backIv.noDoubleClick { ViewActionHandler(this, 1).invoke(it) }

        binding.vp.addOnPageChangeListener(HowToPageListener(binding.vp))
        binding.vp.adapter = GuidePagerAdapter().apply {
            //clap
            views.add(RecyclerView(this@HowToUseActivity).apply {
                // MATCH_PARENT in both directions makes each page fill the whole pager instead of
                // wrapping its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = GuideAdapter().apply {
                    setList(
                        arrayListOf(
                            Pair(R.string.how_desc_first, R.drawable.ic_how_clap1),
                            Pair(R.string.how_clap_desc2, R.drawable.ic_how_clap2),
                            Pair(R.string.how_clap_desc3, R.drawable.ic_how_clap3),
                            Pair(R.string.how_desc_last, R.drawable.ic_how_end)
                        )
                    )
                    // Only the clap page does this. Its list has four entries, so 4 > 2 and the
                    // branch runs. Position 2 is rebound so the third entry shows the new hasMore
                    // value.
                    if (items.size > 2) {
                        hasMore = true
                        notifyItemChanged(2)
                    }
                }
            })
            //not touch
            views.add(RecyclerView(this@HowToUseActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = GuideAdapter().apply {
                    setList(
                        arrayListOf(
                            Pair(R.string.how_desc_first, R.drawable.ic_how_touch1),
                            Pair(R.string.how_touch_desc2, R.drawable.ic_how_touch2),
                            Pair(R.string.how_touch_desc3, R.drawable.ic_how_touch3),
                            Pair(R.string.how_desc_last, R.drawable.ic_how_end)
                        )
                    )
                }
            })
            //pocket
            views.add(RecyclerView(this@HowToUseActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = GuideAdapter().apply {
                    // This list has five steps, unlike the four on the other pages. Its second
                    // step reuses the string and image from the not-touch page.
                    setList(
                        arrayListOf(
                            Pair(R.string.how_desc_first, R.drawable.ic_how_pk1),
                            Pair(R.string.how_touch_desc2, R.drawable.ic_how_touch2),
                            Pair(R.string.how_pocket_desc3, R.drawable.ic_how_pk3),
                            Pair(R.string.how_pocket_desc4, R.drawable.ic_how_pk4),
                            Pair(R.string.how_desc_last, R.drawable.ic_how_end)
                        )
                    )
                }
            })
        }
        // This runs after the adapter is set, so one tab is created for each of the three pages.
        // Binding first would leave the tab strip empty.
        binding.tab.setupWithViewPager(binding.vp)
        // getOrNull keeps any tab beyond the size of tabTitles on its default text instead of
        // throwing. With three pages and three titles, every tab is retitled.
        for (i in 0 until binding.tab.tabCount) {
            binding.tab.getTabAt(i)?.apply {
                val tabResId = tabTitles.getOrNull(i)
                if (tabResId != null) {
                    setText(getString(tabResId))
                }
            }
        }
    }

    /**
     * A missing "guide_ban" entry gives null and skips destroy. An entry of another type would
     * fail the cast.
     */
    override fun onDestroy() {
        super.onDestroy()
        (AdManager.adapters["guide_ban"] as LAdMultipleAdapter?)?.destroy()
    }

    override fun onResume() {
        super.onResume()
        val flAd = binding.flAd
        // Requires ads enabled and an empty container, so a resume while the container already
        // holds a view does not request another banner.
        if (AdManager.adEnabled && flAd.childCount <= 0) {
            (AdManager.adapters["guide_ban"] as LAdMultipleAdapter?)?.apply {
                setActivity(this@HowToUseActivity)
                setOnAdapterClose(SelectBannerAdapter(this@HowToUseActivity, flAd))
                // A ready banner is shown straight into flAd. Otherwise a load is started, and the
                // adapter gets this activity and a close handler first.
                if (isReady()) {
                    showBanner(flAd)
                } else {
                    loadBanner(false, true)
                }
            }
        }
    }

    /**
     * Supplies the view binding for this screen's layout; binding in onCreate and onResume is of
     * this type.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityHowToUseBinding {
        return ActivityHowToUseBinding.inflate(inflater)
    }
}
