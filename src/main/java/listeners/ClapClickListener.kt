package listeners

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.alarm.ClapAlarm
import com.lxj.xpopup.core.BasePopupView

/**
 * Clicks of the response page and two dialogs. Kind 0 (response page close): stop the ringing and close the
 * page. Kind 2 (rate dialog close): dismiss. Kind 3 (unstable dialog): dismiss and open the battery
 * optimisation settings, so the app may keep running in the background.
 */
class ClapClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ClapAlarm.stop()
                (target as Activity).finish()
            }
            2 -> (target as BasePopupView).dismiss()
            else -> {
                val popup = target as BasePopupView
                popup.dismiss()
                try {
                    popup.context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                } catch (_: Exception) {
                }
            }
        }
    }
}
