/*
 * Shows the alias's interstitial after a one-second delay, passing the close listener on.
 */
package app.ads

import kotlinx.coroutines.delay

suspend fun delayedAdCoroutine(alias: String, listener: AdCloseListener) {
    delay(1000)
    AdManager.showInterstitial(alias, listener)
}
