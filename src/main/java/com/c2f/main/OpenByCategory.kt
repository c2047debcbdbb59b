package com.c2f.main

import androidx.fragment.app.commitNow

/**
 * A shortcut, notification or lock-screen entry asked for mode [type]: home (shown, settings hidden) switches
 * to it as its mode button would, after the "switch_mode" ad.
 */
suspend fun openByCategory(type: Int, activity: MainActivity, cat: String) {
    activity.supportFragmentManager.commitNow { hide(activity.sessionStore).show(activity.homeFragment) }
    activity.homeFragment.showAdThen(cat) { activity.homeFragment.switchClapMode(type, cat) }
}
