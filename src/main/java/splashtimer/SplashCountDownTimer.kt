package splashtimer

import android.os.CountDownTimer
import app.ads.AdManager
import com.c2f.splash.SplashActivity
import com.c2f.utils.getMMKVBool
import kotlin.jvm.internal.Ref

/**
 * The splash countdown: on a tick where the splash ad is ready it shows the ad (once, [state] marks it
 * done); when the time runs out without an ad the splash goes on.
 */
class SplashCountDownTimer(
    total: Ref.LongRef,
    interval: Ref.LongRef,
    private val state: Ref.BooleanRef,
    private val activity: SplashActivity
) : CountDownTimer(total.element, interval.element) {

    override fun onTick(millisUntilFinished: Long) {
        val scene = if ("keyHasShowSplash".getMMKVBool(false)) "splash_mt" else "splash_ot"
        if (!state.element && AdManager.isAdReady(scene)) {
            state.element = true
            cancel()
            activity.showSplashAd()
        }
    }

    override fun onFinish() {
        if (state.element) return
        state.element = true
        SplashActivity.goNext(activity)
    }
}
