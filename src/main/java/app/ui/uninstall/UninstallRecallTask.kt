/*
 * Waits until ads are enabled, first showing a splash progress screen for at most five one-second
 * polls, then shows the native ad placement and loads an interstitial only when the native view
 * did not become visible.
 */
package app.ui.uninstall

import android.view.View
import app.ads.AdManager
import app.clap.home.IndexedProvider
import com.c2f.uninstall.UninstallActivity
import com.c2f.utils.gone
import com.c2f.utils.visible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [UninstallRecallTask] in the screen's lifecycle scope (for the Java screen). */
fun launchUninstallRecallTask(activity: UninstallActivity) = activity.lifecycleScope.launch { UninstallRecallTask(activity) }

suspend fun UninstallRecallTask(activity: UninstallActivity) {
    if (!AdManager.adEnabled) {
        activity.binding.splashPage.root.visible()
        activity.binding.splashPage.progressTv.animateProgress(5000, IndexedProvider(10))
        for (i in 0 until 5) {
            if (AdManager.adEnabled) {
                break
            }
            delay(1000)
        }
        activity.binding.splashPage.root.gone()
    }
    // Keeps polling once a second with no upper limit; it ends only when ads are enabled or the
    // screen is destroyed.
    while (true) {
        if (AdManager.adEnabled || activity.isDestroyed) {
            break
        }
        delay(1000)
    }
    if (activity.isDestroyed) {
        return
    }

    //nat广告
    activity.binding.nativeAdAv.showPlacement("uninstall_nat")
    // Visibility is read right after showPlacement, so it reflects the view at that moment.
    val isNatAdShow = activity.binding.nativeAdAv.visibility == View.VISIBLE
    if (!isNatAdShow) {
        AdManager.loadInterstitial(activity, "uninstall_recall")
    }
}
