package com.c2f.widget

import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.click.vpnDialogLaunchJob
import com.findmyphone.antitheft.R
import com.findmyphone.antitheft.databinding.DialogVpnBinding
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description: app内的Dialog
 */
@SuppressLint("ViewConstructor")
class VpnDialog(
    context: Context,
    private val submitCallback: (Boolean) -> Unit
) : CenterPopupView(context) {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vpn
    }

    /**
     * Exposes the same callback passed to the constructor.
     */
    val submit: (Boolean) -> Unit get() = submitCallback

    override fun onCreate() {
        EventTracker.logEvent("vpnPopView", Bundle(0))
        val binding = DialogVpnBinding.bind(popupImplView)
        // Both buttons dismiss before reporting: false for cancel, true for retry.
        binding.tvCancel.setOnClickListener {
            dismiss()
            submitCallback(false)
        }
        binding.tvRetry.setOnClickListener {
            dismiss()
            submitCallback(true)
        }
        // Polls every second until the VPN is off, then goes on as retry does; the loop ends when the
        // popup is dismissed (its scope is cancelled).
        lifecycleScope.launch(Dispatchers.IO) {
            vpnDialogLaunchJob(this@VpnDialog)
        }
    }

    /**
     * 轮询条件函数
     *
     * @param condition 条件函数，满足时返回 true
     * @param timeoutMillis 超时时间（毫秒）
     * @return 条件是否在超时前满足
     */
    suspend fun pollUntil(
        condition: () -> Boolean,
        timeoutMillis: Long
    ): Boolean {
        var elapsedTime = 0L

        // Only delays count toward elapsed time, in 1000 ms steps. A 2500 ms timeout checks at 0,
        // 1000 and 2000, then returns false at 3000. A timeout of 0 returns false without
        // checking.
        while (elapsedTime < timeoutMillis) {
            if (condition.invoke()) return true

            delay(1000) // 每秒轮询一次
            elapsedTime += 1000
        }
        return false // 超时条件未满足
    }
}
