/*
 * After a one-second suspend, swaps a page's loading indicator for its next button and re-enables
 * swiping on the activity's guide pager.
 */
package app.guide

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.c2f.guide.GuideActivity
import com.c2f.utils.gone
import com.c2f.utils.visible
import com.findmyphone.antitheft.R
import kotlinx.coroutines.delay

class GuideRevealCoroutine(
    private val rootView: View,
    private val activity: GuideActivity
) {
    suspend fun run() {
        delay(1000)
        // Nullable lookups mean a page without either view is simply skipped.
        rootView.findViewById<TextView?>(R.id.nextTv)?.visible()
        rootView.findViewById<ProgressBar?>(R.id.loadingPb)?.gone()
        activity.binding.guideVp.setScrollEnabled(true)
    }
}
