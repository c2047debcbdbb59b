package activate

import com.c2f.main.ActivateActivity

/** System back on the activated page: as its back icon, log and go home. */
class ActivateBackCallback(private val activity: ActivateActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.trackReturnClick("return")
        activity.navigateHome { activity.finish() }
    }
}
