/*
 * Hosts the home and settings fragments in one container and turns a "cat" value from a launch
 * intent into an action such as opening a clap mode, showing a dialog or starting another screen.
 * onCreate first rebuilds the fragments with synchronous commits and only then calls handleIntent,
 * so homeFragment is attached before any branch uses it. Later intents reach the same instance
 * through onNewIntent. The companion's mainCallback lets NotificationClickReceiver reset the home
 * screen after it switches the clap type.
 */
package com.c2f.main

import app.alarm.AppState
import app.analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import config.ClapType
import com.c2f.home.HowToUseActivity
import com.c2f.response.ClapResponseActivity
import com.c2f.utils.ActivityStack
import com.c2f.utils.StatusBarUtil
import com.c2f.utils.getMMKVInt
import com.c2f.utils.marginStatusBarHeight
import com.c2f.widget.UnstableDialog
import com.findmyphone.antitheft.R
import com.findmyphone.antitheft.databinding.ActivityMainBinding
import event.LanguageEvent
import app.clap.home.HomeFragment
import kotlinx.coroutines.launch
import app.notification.ForegroundNotificationService
import notification.StartupIdleHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.core.PopupInfo
import app.settings.SettingsFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {


    companion object {
        /**
         * Set in onCreate and invoked by NotificationClickReceiver after it switches the clap
         * type. It is null until a MainActivity has been created, and after that it keeps a
         * reference to that activity's homeFragment until that activity is destroyed.
         */
        var mainCallback: (() -> Unit)? = null

        /**
         * handleIntent reads the extra stored here; a null cat makes it return without doing
         * anything, unless the intent data carries a "cat" query parameter.
         */
        @JvmStatic
        fun createMainIntent(context: Context, cat: String?): Intent =
            Intent(context, MainActivity::class.java).putExtra("cat", cat)

        @JvmStatic
        fun startMainActivity(context: Context, cat: String?) = context.startActivity(createMainIntent(context, cat))
    }

    /**
     * Created with the activity so that the fragment transaction and mainCallback both refer to
     * this one instance.
     */
    val homeFragment = HomeFragment()
    val sessionStore = SettingsFragment()
    private var ownCallback: (() -> Unit)? = null

    /**
     * Runs on the main thread; recreate rebuilds the activity, so onCreate runs again and clears
     * the fragments the manager restores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLanguage(event: LanguageEvent) {
        recreate()
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)


    /**
     * The extra wins when it is non-blank; otherwise the URI query parameter is used, and with
     * neither present the method returns.
     */
    private fun handleIntent(intent: Intent) {
        var type = intent.getStringExtra("cat")
        if (type.isNullOrBlank()) type = intent.data?.getQueryParameter("cat")

        type = type ?: return

        // Values not listed here fall through without effect, since the when has no else branch.
        when (type) {
            "shortcut1", "shortcut2", "shortcut3", "openClapByNoti", "openClapByLock" -> {
                // For example, "shortcut2" maps to 3, "shortcut3" to 2, and "shortcut1",
                // "openClapByNoti" and "openClapByLock" all map to 1; "openClapByNoti" also logs
                // "notiMenuClick".
                val targetType = when (type) {
                    "shortcut2" -> 3
                    "shortcut3" -> 2
                    else -> 1
                }
                val eventName = when (type) {
                    "openClapByNoti" -> "notiMenuClick"
                    "openClapByLock" -> "lockMenuClick"
                    else -> "menuClick"
                }
                EventTracker.logEvent(
                    eventName, bundle = bundleOf("item" to ClapType.fromValue(targetType).name)
                )
                // Runs in lifecycleScope, so the coroutine is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    openByCategory(targetType, this@MainActivity, type)
                }
            }

            "unstable" -> {
                val config = PopupInfo()
                UnstableDialog(this).apply {
                    this.popupInfo = config
                }.show()
            }

            "clap" -> {
                val clapIntent = Intent(this, ClapResponseActivity::class.java)
                clapIntent.putExtra("ClapType", 1)
                clapIntent.putExtra("from_source", "notification")
                startActivity(clapIntent)
            }

            "guide" -> {
                startActivity(Intent(this, HowToUseActivity::class.java))
            }

            "closeByLock", "closeByNoti" -> {
                // Acts only when the state value is true; false or a not-yet-set null skips both
                // the reset and the event.
                if (AppState.stateLiveData.value == true) {
                    homeFragment.resetToHome()
                    // "closeByLock" logs "lockMenuClick" and "closeByNoti" logs "notiMenuClick",
                    // with the item taken from the stored clap type rather than from the intent.
                    EventTracker.logEvent(if (type != "closeByNoti") "lockMenuClick" else "notiMenuClick",
                        bundle = bundleOf(
                            "item" to ClapType.fromValue("keyClapType".getMMKVInt()).name
                        ))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarLightMode(window)
        binding.containerFl.marginStatusBarHeight(this)

        // After a recreate, the fragment manager restores old fragments; removing them keeps them
        // from sitting beside the new instances. Failures here are swallowed so setup continues.
        try {
            // 移除已存在的 fragment
            supportFragmentManager.fragments.forEach {
                supportFragmentManager.commitNow { remove(it) }
            }
        } catch (_: Exception) {
        }
        // 初始化主界面
        supportFragmentManager.commitNow {
            val tag = "home"
            // commitNow applies this synchronously, so both fragments exist before handleIntent
            // runs. Settings is added but hidden, sharing the container with home.
            replace(R.id.fragmentFl, homeFragment, tag)
            add(R.id.fragmentFl, sessionStore, "settings").hide(sessionStore)
        }
        EventTracker.logEvent("homePageView", bundle = Bundle())

        handleIntent(intent)

        // 通知切换类型后回调主界面
        mainCallback = {
            homeFragment.resetToHome(false)
        }
        // Remembers which lambda this instance installed, so onDestroy clears the shared field
        // only if no later instance has replaced it.
        ownCallback = mainCallback

        onBackPressedDispatcher.addCallback(ExitBackCallback(this))

        binding.nativeAdAv.showPlacement("home_nat_collapse")
    }

    override fun onResume() {
        super.onResume()
        // A new idle handler is queued on each resume; it runs once the main thread's message
        // queue goes idle.
        Looper.myQueue().addIdleHandler(StartupIdleHandler())
    }

    override fun onStart() {
        val nativeLayout = binding.nativeAdAv
        // The ad is refreshed only when ActivityStack reports the app is not in the backstage. An
        // existing view reuses its adapter, showing the ad if it is ready and loading it if not.
        // An empty layout requests the placement again.
        if (!ActivityStack.INSTANCE.isInBackstage()) {
            if (nativeLayout.childCount > 0) {
                nativeLayout.show = false
                nativeLayout.adapter?.let {
                    if (it.isReady()) {
                        nativeLayout.showNative(it)
                    } else {
                        it.loadInterstitial(false)
                    }
                }
            } else {
                nativeLayout.showPlacement("home_nat_collapse")
            }
        }
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer MainActivity may have set its own callback already.
        if (mainCallback === ownCallback) mainCallback = null
    }

    /**
     * Receives intents for an already-running instance. getIntent is not replaced here, so only
     * the new intent is handled; a null intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(intent)
        }
    }
}
