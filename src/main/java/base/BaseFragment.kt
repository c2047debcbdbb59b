package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's tabs: inflates the binding, then calls [initViews]; [onPageShown] runs each time the
 * tab is shown. A fragment with @Subscribe methods is registered on the EventBus while its view lives.
 * The binding is made on first use, so an added fragment's views can be set before it is drawn (MainActivity
 * routes its intent in onCreate); [onCreateView] returns its root.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var viewBinding: VB? = null

    val binding: VB
        get() = viewBinding ?: inflateBinding(layoutInflater).also { viewBinding = it }

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open fun initViews(view: View) {}

    open fun onPageShown() {}

    fun getAppContext(): Context = requireContext().applicationContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (BaseActivity.hasSubscribers(javaClass) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews(view)
        if (!isHidden) onPageShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onPageShown()
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        viewBinding = null
        super.onDestroyView()
    }
}
