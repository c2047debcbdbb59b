/*
 * Lets the user pick a sound, its volume and a playback duration, and set the flash and vibration
 * switches, previewing the sound as choices change. onCreate restores the saved volume, duration
 * and switch states, fills a horizontal list from SoundList and wires every control. Choosing a
 * sound, moving the volume bar, tapping the control icon and switching sound on all end in
 * updateSoundInfo, which shows the current sound and plays it through the shared soundPlayer at
 * initialVolume. currentSound, durationMs and initialVolume are the state the handlers share.
 * onResume attaches the banner ad, and onDestroy releases the player and destroys that banner.
 */
package com.c2f.select

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AfterAdCallback
import app.ads.AdManager
import app.analytics.EventTracker
import base.BaseActivity
import com.c2f.utils.CommonUtil
import com.c2f.utils.StatusBarUtil
import com.c2f.utils.getMMKVBool
import com.c2f.utils.getMMKVFloat
import com.c2f.utils.getMMKVInt
import com.c2f.utils.marginStatusBarHeight
import com.c2f.utils.noDoubleClick
import com.findmyphone.antitheft.R
import app.select.SelectBannerAdapter
import app.select.SelectCloseAction
import com.findmyphone.antitheft.databinding.ActivitySelectBinding
import item.SoundItemViewModel
import player.SoundPlayer
import adapter.SoundAdapter
import sounds.SoundItem
import sounds.SoundList

class SelectActivity : BaseActivity<ActivitySelectBinding>() {

    companion object {
        /**
         * Fallback for the keyIndex extra; it is matched against SoundItem.id, not against list
         * position.
         */
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var currentSound: SoundItem? = null
    
    @JvmField
    val soundPlayer = SoundPlayer()
    @JvmField
    var durationMs = 30 * 1000  // 默认30秒
    @JvmField
    var initialVolume = 0.8f  // 默认音量80%
    
    private val listAdapter: SoundAdapter by lazy { SoundAdapter() }
    
    override fun inflateBinding(inflater: LayoutInflater): ActivitySelectBinding {
        return ActivitySelectBinding.inflate(inflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarLightMode(window)
        
        // 设置顶部留出状态栏的高度
        binding.containerCl.marginStatusBarHeight(this)
        
        binding.nativeAdAv.showPlacement("sound_nat")
        
        val index = intent.getIntExtra("keyIndex", DEFAULT_INDEX)
        // find returns the first sound with that id, or null if none has it.
        currentSound = SoundList.sounds.find { it.id == index }
        
        // The saved volume and duration are restored like the switches below, the duration's tab shown chosen.
        initialVolume = "keySoundVolume".getMMKVFloat(initialVolume)
        durationMs = "keySoundDuration".getMMKVInt(durationMs)
        // Integer division turns milliseconds into seconds to find the tab, e.g. 90000 gives 90
        // and tab 2; a value outside the four, such as 45000, gives -1 and highlightTab leaves
        // every tab unselected.
        highlightTab(listOf(30, 60, 90, 120).indexOf(durationMs / 1000))
        binding.progressPv.setProgress(initialVolume)
        
        // 配置 RecyclerView
        binding.rv.apply {
            layoutManager = LinearLayoutManager(
                this@SelectActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = listAdapter
        }
        
        // 初始化数据
        val viewModels = SoundList.sounds.map { SoundItemViewModel(it) }
        val newItems = viewModels.toList()
        listAdapter.showSelection = true
        // -1 marks no selection when currentSound is null.
        listAdapter.selectedId = currentSound?.id ?: -1
        // Clearing first makes addAll replace the items rather than append to them.
        listAdapter.items.clear()
        listAdapter.items.addAll(newItems)
        listAdapter.refresh()
        // Tapping an item makes it current, moves the highlight to it and plays it at once.
        listAdapter.onItemClick = { sound ->
            currentSound = sound
            listAdapter.selectedId = sound.id
            listAdapter.refresh()
            
            updateSoundInfo()
            
            trackPageClick("click_sound")
        }
        
        // 进度条
        binding.progressPv.setProgressChangeListener { progress ->
            initialVolume = progress as Float
            // Each volume change replays the current sound at the new level.
            updateSoundInfo()
        }
        
        binding.controlIv.noDoubleClick {
            updateSoundInfo()
        }
        
        binding.duration1Tv.noDoubleClick {
            highlightTab(0)
            // The millisecond values follow the same order as the tabs in highlightTab, so tab 0
            // is 30 seconds.
            durationMs = 30 * 1000
            trackPageClick("duration_30s")
        }
        binding.duration2Tv.noDoubleClick {
            highlightTab(1)
            durationMs = 60 * 1000
            trackPageClick("duration_1m")
        }
        binding.duration3Tv.noDoubleClick {
            highlightTab(2)
            durationMs = 90 * 1000
            trackPageClick("duration_1m30s")
        }
        binding.duration4Tv.noDoubleClick {
            highlightTab(3)
            durationMs = 120 * 1000
            trackPageClick("duration_2m")
        }
        
        // 铃声开关
        val soundOpen = "keySoundOpen".getMMKVBool(binding.soundSc.isOpen)
        binding.soundSc.setOpenStatus(soundOpen)
        binding.soundSc.setClickListener { open ->
            val newStatus = open.not()
            binding.soundSc.setOpenStatus(newStatus)
            
            // Turning the sound on plays it only after the ad flow finishes and its callback runs.
            if (newStatus) {
                showSoundAd {
                    updateSoundInfo()
                }
            }
            
            // The suffix is 1 for on and 0 for off, as in the flash and vibrate events.
            trackPageClick("click_switch--${if (newStatus) 1 else 0}")
        }
        
        // System back runs the same close action as the back icon and the next button.
        BaseActivity.registerCallback(this) {
            SelectCloseAction(this, 3).invoke()
        }
        
        binding.backIv.noDoubleClick {
            SelectCloseAction(this, 3).invoke()
            trackPageClick("click_back")
        }
        
        // 手电筒开关
        val flashOpen = "keyFlashLight".getMMKVBool(true)
        binding.flashLightSc.setOpenStatus(flashOpen)
        binding.flashLightSc.setClickListener {
            val newStatus = it.not()
            binding.flashLightSc.setOpenStatus(newStatus)
            trackPageClick("click_flash--${if (newStatus) 1 else 0}")
        }
        
        // 震动开关
        val vibratorOpen = "keyVibratorOpen".getMMKVBool(true)
        binding.verticalSc.setOpenStatus(vibratorOpen)
        binding.verticalSc.setClickListener {
            val newStatus = it.not()
            binding.verticalSc.setOpenStatus(newStatus)
            trackPageClick("click_vibrate--${if (newStatus) 1 else 0}")
        }
        
        binding.nextTv.noDoubleClick {
            // Reports the vibrate switch state under the mode label before closing.
            trackPageClick("click_mode--${if (binding.verticalSc.isOpen) 1 else 0}")
            SelectCloseAction(this, 3).invoke()
        }
        
        // 更新铃声信息
        updateSoundInfo()

        EventTracker.logEvent("soundPageView", Bundle().apply {
            putInt("name", currentSound?.id ?: -1)
        })
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // reset then release frees the shared player, which nothing uses after the activity ends.
        soundPlayer.mediaPlayer.apply {
            reset()
            release()
        }
        // 销毁广告
        AdManager.adapters["sound_ban"]?.destroy()
    }

    override fun onResume() {
        super.onResume()
        val container = binding.flAd
        if (AdManager.adEnabled) {
            // Checking for an empty container keeps repeated resumes from adding a second banner.
            if (container.childCount <= 0) {
                AdManager.adapters["sound_ban"]?.let {
                    it.setActivity(this)
                    it.setOnAdapterClose(SelectBannerAdapter(this, container))
                    if (it.isReady()) {
                        it.showBanner(container)
                    } else {
                        // When the banner is not ready, a load is started instead of showing it.
                        it.loadBanner(false, true)
                    }
                }
            }
        }
    }
    
    /**
     * Greys all four tabs, then highlights only the one at position; an out-of-range position such
     * as -1 leaves all of them grey.
     */
    fun highlightTab(position: Int) {
        val textViews = arrayOf(binding.duration1Tv, binding.duration2Tv, binding.duration3Tv, binding.duration4Tv)
        textViews.forEach {
            it.setTextColor(CommonUtil.getColor(R.color.color_7c7c7c))
            it.setBackgroundResource(R.drawable.bg_e9e9e9_radius_20)
        }
        textViews.getOrNull(position)?.let {
            it.setTextColor(CommonUtil.getColor(R.color.color_ffffff))
            it.setBackgroundResource(R.drawable.bg_ffac1f_radius_20)
        }
    }

    fun showSoundAd(callback: () -> Unit) {
        // callback runs through AfterAdCallback once the ad flow ends.
        AdManager.showAdWithLoading(this, "sound", null, AfterAdCallback(0) {
            callback()
        })
    }

    /**
     * Does nothing when currentSound is null; otherwise refreshes the title and icon and starts
     * playback.
     */
    fun updateSoundInfo() {
        currentSound?.let {
            binding.titleTv.text = it.name
            binding.soundLogoIv.setImageResource(it.icon)
            
            soundPlayer.play(it.sound, initialVolume)
        }
    }

    /**
     * Every click event carries the current sound id, or -1 without one, plus the pos label.
     */
    fun trackPageClick(pos: String) {
        EventTracker.logEvent("soundPageClick", Bundle().apply {
            putInt("name", currentSound?.id ?: -1)
            putString("pos", pos)
        })
    }
}
