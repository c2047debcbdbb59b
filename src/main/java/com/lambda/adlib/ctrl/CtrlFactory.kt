package com.lambda.adlib.ctrl

import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.config.Ctrl

/**
 * Makes the show check of a scene's ctrl (the limits of the remote ad config).
 */
object CtrlFactory {
    fun create(): AdCtrl = AdCtrl()
}

/**
 * Checks a scene's ctrl before a show: status 0 allows it, 12 (AD_SHOWING_CTRL) or 9
 * (AD_SHOWING_ALREADY) blocks it. Times are seconds; an unset or 0 limit does not apply.
 * startTime/startInterval: no ad in the first seconds after launch; impInterval: seconds between
 * two shows of the scene; impCapacity: shows of the scene per impTime seconds (or per process
 * when impTime is unset); adShowingAlready 1: not while another full-screen ad is showing.
 * The show times are shared by every checker.
 */
class AdCtrl {
    fun check(scene: String, ctrl: Ctrl?): CtrlStatus {
        if (ctrl == null) return CtrlStatus(0, null)
        val now = System.currentTimeMillis()
        if (ctrl.adShowingAlready == 1 && LambdaAd.getAdShow()) {
            return CtrlStatus(LambdaAd.AD_SHOWING_ALREADY, "ad showing already")
        }
        val start = maxOf(ctrl.startTime ?: 0, ctrl.startInterval ?: 0)
        if (start > 0 && now - LambdaAdSdk.mLaunchTime < start * 1000L) {
            return CtrlStatus(LambdaAd.AD_SHOWING_CTRL, "start interval")
        }
        val times = synchronized(shows) { shows[scene]?.toList() } ?: emptyList()
        val interval = ctrl.impInterval ?: 0
        if (interval > 0 && times.isNotEmpty() && now - times.last() < interval * 1000L) {
            return CtrlStatus(LambdaAd.AD_SHOWING_CTRL, "imp interval")
        }
        val capacity = ctrl.impCapacity ?: 0
        val window = ctrl.impTime ?: 0
        if (capacity > 0 && times.count { window <= 0 || now - it < window * 1000L } >= capacity) {
            return CtrlStatus(LambdaAd.AD_SHOWING_CTRL, "imp capacity")
        }
        return CtrlStatus(0, null)
    }

    /** Records a show of the scene. */
    fun onShow(scene: String) {
        synchronized(shows) { shows.getOrPut(scene) { ArrayList() }.add(System.currentTimeMillis()) }
    }

    private companion object {
        val shows = HashMap<String, MutableList<Long>>()
    }
}
