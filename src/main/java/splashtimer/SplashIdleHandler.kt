package splashtimer

import android.os.MessageQueue
import com.c2f.splash.SplashActivity
import kotlin.jvm.internal.Ref

/** Once the splash is idle, runs its progress bar over the countdown's [total] ms. */
class SplashIdleHandler(
    private val activity: SplashActivity,
    private val kind: Int,
    private val total: Ref.LongRef
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        activity.binding.progressTv.animateProgress(total.element) {}
        return false
    }
}
