package tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.guide.GuideRevealCoroutine
import app.guide.GuideSlideUpdater
import com.c2f.ad.view.BaseADNativeView
import com.c2f.guide.GuideActivity
import kotlinx.coroutines.launch

/**
 * Work posted to a view. Kind 5: pulse the ad's related view (the call to action) once more. Kind 6: put the
 * first guide page in its loading state and reveal its next button a moment later.
 */
class DelayedAdShow(private val target: Any, private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as BaseADNativeView).pulseView(view)
            else -> {
                val guide = target as GuideActivity
                GuideSlideUpdater(view, guide, 0).invoke()
                guide.lifecycleScope.launch { GuideRevealCoroutine(view, guide).run() }
            }
        }
    }
}
