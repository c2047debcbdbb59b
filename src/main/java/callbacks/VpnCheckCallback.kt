package callbacks

import com.c2f.splash.SplashActivity

/** Answer of the VPN check on the splash: whatever it is, the countdown starts. */
class VpnCheckCallback(private val activity: SplashActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(vpnChecked: Boolean) {
        activity.startCountDown()
    }
}
