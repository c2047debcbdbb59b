/*
 * Dismisses the popup with code 0 as soon as the guide is reported shown, or with code 1 after
 * five unanswered one-second polls; the shared flagHolder keeps either path from running once a
 * dismissal is recorded.
 */
package app.language.tasks

import com.c2f.language.LanguageActivity
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class LanguagePopupTask(
    private val flagHolder: Ref.BooleanRef,
    private val popup: BasePopupView,
    private val activity: LanguageActivity,
    private val callback: () -> Any?
) {

    // Polls once a second, up to five times, for the guide; falls back to the second action otherwise.
    suspend fun run(scope: CoroutineScope) {
        for (i in 0 until 5) {
            if (
                LanguageActivity.isGuideShown() &&
                !flagHolder.element
            ) {
                flagHolder.element = true
                popup.dismissWith(CallbackRunnable(0, callback))
                // Cancels the caller's scope so nothing else in it keeps running.
                scope.cancel()
                return
            } else {
                delay(1_000)
            }
        }
        if (flagHolder.element) return
        popup.dismissWith(CallbackRunnable(1, callback))
    }
}
