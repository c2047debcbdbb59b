package activate

import android.view.View
import app.alarm.AppState
import com.c2f.main.ActivateActivity

/** Clicks on the activated page. Kind 0 (back): log and go home. Kind 1 (deactivate): stop detection and redraw. */
class ActivateClickListener(private val activity: ActivateActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 0) {
            activity.trackReturnClick("return")
            activity.navigateHome { activity.finish() }
        } else {
            AppState.stop()
            activity.updateUi()
        }
    }
}
