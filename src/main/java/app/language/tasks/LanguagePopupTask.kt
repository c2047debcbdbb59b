package app.language.tasks

import cc.a_2
import com.c2f.language.LanguageActivity
import com.lxj.xpopup.core.BasePopupView
import dc.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class LanguagePopupTask(
    private val flagHolder: o_2,
    private val popup: BasePopupView,
    private val activity: LanguageActivity,
    private val callback: a_2
) {

    // Polls once a second, up to five times, for the guide; falls back to the second action otherwise.
    suspend fun run(scope: CoroutineScope) {
        for (i in 0 until 5) {
            if (
                LanguageActivity.isGuideShown() &&
                !flagHolder.a
            ) {
                // Set before showing, so another check of this holder never shows the guide a
                // second time.
                flagHolder.a = true
                popup.F = GuideItem(0, callback)
                popup.e()
                // Cancels the caller's whole scope, not just this loop.
                scope.cancel()
                return
            } else {
                delay(1_000)
            }
        }
        // The flag may have been set by another holder user during the waits; then no fallback is
        // shown.
        if (flagHolder.a) return
        popup.F = GuideItem(1, callback)
        popup.e()
    }
}
