package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the app's screens: inflates the screen's binding, shows it, then calls [onInit]. A screen
 * with @Subscribe methods is registered on the EventBus while it lives.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open fun onInit() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        com.c2f.utils.LanguageUtil.initLastSelectLanguage(this)
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        if (hasSubscribers(javaClass)) EventBus.getDefault().register(this)
        onInit()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /** Runs [callback] on system back instead of the default finish. */
        @JvmStatic
        fun registerCallback(activity: ComponentActivity, callback: () -> Unit) {
            activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    callback()
                }
            })
        }

        @JvmStatic
        fun hasSubscribers(type: Class<*>): Boolean {
            var c: Class<*>? = type
            while (c != null && c != Any::class.java) {
                if (c.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) return true
                c = c.superclass
            }
            return false
        }
    }
}
