/*
 * Polls once a second for at most five rounds, stopping early on a saved language or a ready
 * "lang_nat" scene, then swaps the loading bar for the save text.
 */
package app.language.tasks

import app.ads.AdManager
import com.c2f.language.LanguageActivity
import com.c2f.utils.gone
import com.c2f.utils.visible
import kotlinx.coroutines.delay

class LanguageDelayTask(
    private val activity: LanguageActivity
) {

    // Waits up to five seconds for the language ad before revealing the save button.
    suspend fun run() {
        for (i in 0 until 5) {
            if (activity.languageSaved || AdManager.isDualNatScene("lang_nat")) {
                // A saved language skips the ad.
                if (!activity.languageSaved) {
                    activity.binding.nativeAdAv.showPlacement("lang_nat")
                }
                break
            }
            delay(1_000)
        }
        activity.binding.saveTv.visible()
        activity.binding.loadingPb.gone()
    }

}
