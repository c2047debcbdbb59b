package com.c2f.main

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commitNow
import com.c2f.widget.ExitAppDialog

/** Back on the home screen: from the settings tab it goes back to home; on home it asks whether to leave. */
class ExitBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.sessionStore.isAdded && !activity.sessionStore.isHidden) {
            activity.supportFragmentManager.commitNow { hide(activity.sessionStore).show(activity.homeFragment) }
            return
        }
        ExitAppDialog(activity) { activity.finish() }.show()
    }
}
