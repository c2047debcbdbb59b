/*
 * Shows a full-screen panel over the lock screen where the user picks one of three detection types
 * and sees which one is running. onCreate sets the window flags, calls showWidget, wires the three
 * buttons to selectClapType, and observes AppState.stateLiveData so every state change calls
 * refresh. selectClapType either opens MainActivity for the type that is already running, or stops
 * the running state, saves the new type in MMKV and AppState, and redraws. refresh reads the
 * stored type and the running flag back to choose the selected icon. The static active flag gates
 * taps and onResume refreshes, and onDestroy clears isShown.
 */
package com.c2f.widget

import app.analytics.EventTracker
import tracker.NotificationCanceller
import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.c2f.main.MainActivity
import com.c2f.receiver.UnlockScreenBroadcastReceiver
import com.c2f.utils.LogUtil
import com.c2f.utils.getMMKVInt
import com.c2f.utils.noDoubleClick
import com.c2f.utils.putMMKVInt
import com.findmyphone.antitheft.R
import com.findmyphone.antitheft.databinding.LayoutLsWidgetBinding
import com.blankj.utilcode.util.BarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.alarm.AppState
import config.ClapType

/**
 * Full-screen activity shown over the lock screen. Buttons map to types: clapLl 1, touchLl 3,
 * pocketLl 2. The chosen type is stored under "keyClapType".
 */
class LockscreenWidget : BaseActivity<LayoutLsWidgetBinding>() {

    /**
     * These fields are static, so every instance shares them and they outlive a destroyed
     * activity. isShown is what stops showWidget from running its body twice.
     */
    companion object {
        @JvmField
        var isShown = false

        @JvmField
        var lastShownTime = 0L

        /**
         * False for one second after picking type 2 or 3. Until refresh sets it back, taps and
         * onResume refreshes are ignored.
         */
        @JvmField
        var active: Boolean = true
    }


    override fun inflateBinding(inflater: LayoutInflater): LayoutLsWidgetBinding {
        return LayoutLsWidgetBinding.inflate(inflater)
    }

    /**
     * The body runs only while isShown is false. If the screen is not locked, finish is posted to
     * the main looper, so the activity closes after the current callback returns rather than
     * inside it.
     */
    private fun showWidget() {
        if (isShown) return
        isShown = true
        LogUtil.d("LockscreenWidget", "show")
        EventTracker.logEvent("lockMenuShow", Bundle())
        if (!UnlockScreenBroadcastReceiver.screenLocked) {
            Handler(Looper.getMainLooper()).post {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("LockscreenWidget", "onResume, stateLiveData.value:${AppState.stateLiveData.value}")
        if (active) {
            refresh()
        }
    }

    /**
     * Clearing isShown lets the next instance's showWidget run its body again.
     */
    override fun onDestroy() {
        super.onDestroy()
        isShown = false
        NotificationCanceller.cancel(this, 769)
        LogUtil.d("LockscreenWidget", "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setNavBarVisibility(window, false)
        BarUtils.setStatusBarVisibility(window, false)
        // These flags let the window appear above the keyguard, request that it be dismissed, and
        // wake the screen. On API 27 and up, the activity methods below set the same show and
        // turn-on behaviour.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            val lp = window.attributes
            window.attributes = lp
        }
        showWidget()
        binding.clapLl.noDoubleClick {
            selectClapType(1)
        }

        binding.touchLl.noDoubleClick {
            selectClapType(3)
        }

        binding.pocketLl.noDoubleClick {
            selectClapType(2)
        }
        // Each state change calls refresh, and refresh sets active back to true. So a change
        // during the one-second block that follows picking type 2 or 3 re-enables taps early.
        lifecycleScope.launch {
            AppState.stateLiveData.observe(this@LockscreenWidget) {
                refresh()
            }
        }
    }

    /**
     * isShown is still true while this instance lives, so this call returns at once unless
     * onDestroy has reset the flag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showWidget()
    }

    /**
     * 选择了哪种模式开关
     */
    fun selectClapType(type: Int) {
        // When the tapped type is already stored, there are three cases. If running, the user is
        // sent to MainActivity after unlocking. If the state is null, nothing happens. If stopped,
        // the code falls through and starts that type again. Example: the stored type is 3 and the
        // state is true, so tapping touchLl opens MainActivity.
        if (!active) return
        if ("keyClapType".getMMKVInt() == type) {
            if (AppState.stateLiveData.value != false) {
                if (AppState.stateLiveData.value == true) {
                    dismissKeyguard {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }
                return
            }
        }
        // Type 1 listens through the microphone
        if (type != 1 || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Types 2 and 3 always reach this point, and type 1 does only when microphone
            // permission is granted.
            EventTracker.logEvent("notiMenuClick", Bundle().apply {
                putString("item", ClapType.fromValue(type).label)
            })
            // A running state is stopped before the new type is set and saved.
            if (AppState.stateLiveData.value == true) {
                AppState.stop()
            }
            AppState.setType(ClapType.fromValue(type))
            "keyClapType".putMMKVInt(type)
            if (type == 1) {
                refresh()
            } else {
                // Types 2 and 3 block the buttons for 1000 ms before the icons update.
                lifecycleScope.launch {
                    active = false
                    delay(1000)
                    refresh()
                }
            }
            // mainCallback is optional; when it is set, it runs after every successful type
            // change.
            MainActivity.mainCallback?.invoke()
            EventTracker.logEvent("coreActivate", Bundle().apply {
                putString("from", "noti")
                putString("mode", ClapType.fromValue(type).label)
            })
            return
        }
        // Only type 1 without RECORD_AUDIO reaches this point. The user sees a toast and is sent
        // to MainActivity once the keyguard is gone.
        Toast.makeText(this, R.string.permission_tip, Toast.LENGTH_SHORT).show()
        dismissKeyguard {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * If the dismissal request fails or is cancelled, action never runs and the activity stays
     * open.
     */
    private fun dismissKeyguard(action: () -> Unit) {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Can only work with SDK >= 26
        if (keyguardManager.isKeyguardLocked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissSucceeded() {
                    action.invoke()
                }
            })
        } else {
            // We just invoke the action since no dismissal can be made
            action.invoke()
        }
    }

    /**
     * active is reset at once, before the icon update, which is launched as a coroutine on the
     * main dispatcher.
     */
    fun refresh() {
        active = true
        lifecycleScope.launch(Dispatchers.Main) {
            // At most one icon is selected, and none when not running. For example, running with
            // type 3 selects only touchIv.
            val running = AppState.stateLiveData.value == true
            val type = "keyClapType".getMMKVInt()
            binding.clapIv.isSelected = running && type == 1
            binding.touchIv.isSelected = running && type == 3
            binding.pocketIv.isSelected = running && type == 2
        }
    }
}
