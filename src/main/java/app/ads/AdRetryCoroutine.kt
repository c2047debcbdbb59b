/*
 * Checks once a second, up to five times, whether the alias is ready. It dismisses the popup with
 * flag 0 on success, or with flag 1 after about five seconds.
 */
package app.ads

import com.lxj.xpopup.core.BasePopupView

import kotlinx.coroutines.delay

suspend fun adRetryCoroutine(popup: BasePopupView,alias: String,chain: () -> Unit,listener: AdCloseListener) {
    repeat(5) {
        if (AdManager.isAdReady(alias)) {
            val nextAction = AdCloseRunnable(chain, alias, listener, 0)
            popup.dismissWith(nextAction)
            return
        }
        delay(1000)
    }

    val fallbackAction = AdCloseRunnable(chain, alias, listener, 1)
    popup.dismissWith(fallbackAction)
}
